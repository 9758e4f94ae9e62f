/*
 * Shows a centered dialog with a title, a message, two buttons and an ad container. Text and
 * options can be set before or after the popup is built: setters store values in fields, and
 * onCreate copies them into the bound views. Either button notifies the listener and then
 * dismisses. After dismissal the ad container is hidden on a 300 ms delay. The focus flag decides
 * which button gets the blue background, and the two drawables for that are built lazily and
 * cached.
 */
package com.elvivan.implement_module_scanner.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.implement_module_scanner.databinding.XpopupMessageWithadBinding;
import com.elvivan.module.res.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.drawable.DrawableCreator;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;

public class MsgWithAdXPopup extends CenterPopupView {

    /**
     * May be null; both click handlers check for null before calling it, and onDestroy sets it
     * back to null.
     */
    public OnMessageClickListener messageClickListener;

    public XpopupMessageWithadBinding binding;

    //默认 左侧聚焦
    public boolean leftFocused = true;

    /**
     * These four fields keep values set before onCreate; onCreate copies only the non-empty ones,
     * so the layout's own text stays for any left null or "".
     */
    public String messageTitle;
    public String messageContent;
    public String cancelContent;
    public String submitContent;

    public boolean showCancel = true;

    /**
     * Built on first use and cached, then swapped between the two buttons on each refresh instead
     * of being rebuilt.
     */
    public Drawable grayBackground;

    public Drawable blueBackground;

    public MsgWithAdXPopup(@NonNull Context context) {
        super(context);
    }

    public interface OnMessageClickListener {

        void onRightButtonClick();

        default void onLeftButtonClick() {

        }
    }

    public void setMessageTitle(String titles) {
        this.messageTitle = titles;
        // The field is always updated, but the view only changes for non-empty text;
        // setMessageTitle("") after showing leaves the old title on screen.
        if (!StringUtils.isEmpty(this.messageTitle)) {
            if (binding != null) {
                binding.tvTitle.setText(this.messageTitle);
            }
        }
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
        if (!StringUtils.isEmpty(this.messageContent)) {
            if (binding != null) {
                binding.tvContent.setText(this.messageContent);
            }
        }
    }

    public void setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
        if (!StringUtils.isEmpty(this.cancelContent)) {
            if (binding != null) {
                binding.tvCancel.setText(this.cancelContent);
            }
        }
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
        if (!StringUtils.isEmpty(this.submitContent)) {
            if (binding != null) {
                binding.tvSubmit.setText(this.submitContent);
            }
        }
    }

    /**
     * 隐藏按钮
     */
    public void setCancelShow(boolean show) {
        // Unlike the text setters, this applies both true and false to the view, and onCreate
        // re-applies the stored value.
        this.showCancel = show;
        if (binding != null) {
            binding.tvCancel.setVisibility(this.showCancel ? VISIBLE : GONE);
        }
    }

    public void setFocusButtonColor(boolean left) {
        // Before onCreate this only records the flag, because refreshButtonColors returns early
        // while binding is null.
        this.leftFocused = left;
        refreshButtonColors();
    }

    /**
     * Does nothing until onCreate has bound the views. onCreate calls this once bound when the
     * focus set before building is not the layout's own (submit highlighted).
     */
    public final void refreshButtonColors() {
        if (null != binding) {
            if (grayBackground == null) {
                grayBackground = new DrawableCreator.Builder()
                        .setCornersRadius(getContext().getResources().getDimension(me.charity.core.R.dimen.dp_22))
                        .setSolidColor(ColorUtils.getColor(R.color.c_f5f6fa))
                        .build();
            }
            if (blueBackground == null) {
                blueBackground = new DrawableCreator.Builder()
                        .setCornersRadius(getContext().getResources().getDimension(me.charity.core.R.dimen.dp_22))
                        .setSolidColor(ColorUtils.getColor(R.color.c_3799FF_res))
                        .build();
            }
            // With leftFocused true, cancel gets gray with c_666666 text and submit gets blue with
            // white text; false swaps the two.
            if (leftFocused) {
                binding.tvCancel.setBackgroundDrawable(grayBackground);
                binding.tvSubmit.setBackgroundDrawable(blueBackground);
                binding.tvCancel.setTextColor(ColorUtils.getColor(R.color.c_666666));
                binding.tvSubmit.setTextColor(ColorUtils.getColor(com.elvivan.implement_module_scanner.R.color.white));
            } else {
                binding.tvSubmit.setBackgroundDrawable(grayBackground);
                binding.tvCancel.setBackgroundDrawable(blueBackground);
                binding.tvSubmit.setTextColor(ColorUtils.getColor(R.color.c_666666));
                binding.tvCancel.setTextColor(ColorUtils.getColor(com.elvivan.implement_module_scanner.R.color.white));
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this assignment every setter only stores its value, so the stored fields are
        // applied just below.
        binding = XpopupMessageWithadBinding.bind(getPopupImplView());
        if (!StringUtils.isEmpty(this.messageTitle))
            binding.tvTitle.setText(this.messageTitle);
        if (!StringUtils.isEmpty(this.messageContent))
            binding.tvContent.setText(this.messageContent);
        if (!StringUtils.isEmpty(this.cancelContent))
            binding.tvCancel.setText(this.cancelContent);
        if (!StringUtils.isEmpty(this.submitContent))
            binding.tvSubmit.setText(this.submitContent);
        // The listener runs before dismiss, so it is called while the popup is still showing.
        binding.tvCancel.setOnClickListener(view -> {
            if (null != messageClickListener) messageClickListener.onLeftButtonClick();
            dismiss();
        });
        binding.tvSubmit.setOnClickListener(view -> {
            if (null != messageClickListener) messageClickListener.onRightButtonClick();
            dismiss();
        });
        binding.tvCancel.setVisibility(showCancel ? VISIBLE : GONE);
        // When leftFocused is still true, the layout's colours are kept and neither drawable is
        // ever built.
        if (!leftFocused) {
            refreshButtonColors();
        }
    }

    @Override
    public int getImplLayoutId() {
        return com.elvivan.implement_module_scanner.R.layout.xpopup_message_withad;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted to the ad container's queue, so the container disappears 300 ms after dismissal
        // starts instead of at once.
        binding.adContainer.postDelayed(this::hideContentView, 300);
    }

    /**
     * 隐藏广告容器视图
     */
    private void hideContentView() {
        binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.messageClickListener = listener;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    /**
     * Each value goes through its own setter, so null or empty arguments leave the matching view
     * text unchanged.
     */
    public void setDialogContent(String titles, String messageContent, String cancelContent, String submitContent) {
        this.setMessageTitle(titles);
        this.setMessageContent(messageContent);
        this.setCancelContent(cancelContent);
        this.setSubmitContent(submitContent);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener means a destroyed popup no longer holds a reference to the caller.
        this.setOnMessageClickListener(null);
    }
}
