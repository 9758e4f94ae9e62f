/*
 * Shows a centered dialog with a title, a message and two buttons. The caller can set the texts,
 * whether cancel is visible, and which button is highlighted. Each setter stores its value and
 * also writes it to the view once the binding exists, so configuring before or after showing gives
 * the same result. Button colors come from two rounded drawables that are built on first use and
 * swapped between the buttons according to submitFocused.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupMessageBinding;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.drawable.DrawableCreator;

/**
 * Centered confirm dialog. Text and flags set before binding are stored and applied in onCreate(); later
 * setter calls update the views directly.
 */
public class MessageXPopup extends CenterPopupView {

    /**
     * onCancel() has an empty default, so callers only have to implement onSubmit().
     */
    public interface OnMessageClickListener {

        default void onCancel() {
        }

        void onSubmit();
    }

    private String messageTitle;
    private String messageContent;
    private String cancelContent;
    private String submitContent;
    private Drawable cancelBackground;
    private Drawable submitBackground;
    private XpopupMessageBinding binding;
    private OnMessageClickListener listener;
    /**
     * True keeps the layout's default look; false swaps the two buttons' backgrounds and text
     * colors.
     */
    private boolean submitFocused = true;
    /**
     * Defaults to showing the cancel button.
     */
    private boolean cancelShow = true;

    public MessageXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_message;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnMessageClickListener(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupMessageBinding.bind(getPopupImplView());
        // A field that fails the StringUtils.isEmpty check leaves the layout's own text in place.
        if (!StringUtils.isEmpty(messageTitle)) {
            binding.tvTitle.setText(messageTitle);
        }
        if (!StringUtils.isEmpty(messageContent)) {
            binding.tvContent.setText(messageContent);
        }
        if (!StringUtils.isEmpty(cancelContent)) {
            binding.tvCancel.setText(cancelContent);
        }
        if (!StringUtils.isEmpty(submitContent)) {
            binding.tvOk.setText(submitContent);
        }
        // Both buttons notify the optional listener first, then call dismiss().
        binding.tvCancel.setOnClickListener(this::handleCancelClick);
        binding.tvOk.setOnClickListener(this::handleSubmitClick);
        // GONE removes the cancel button from the layout instead of leaving an empty slot.
        binding.tvCancel.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
        // The layout already draws the default highlight on submit.
        if (!submitFocused) {
            applyButtonColors();
        }
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置弹窗标题，内容，取消按钮文字和确认按钮文字
     *
     * @param title         标题文字
     * @param messageTitle  内容文字
     * @param cancelContent 取消按钮文字
     * @param submitContent 确认按钮文字
     */
    public void setMessage(String title, String messageTitle, String cancelContent, String submitContent) {
        // The second argument, named messageTitle, goes to the content view, not the title. A null
        // or empty argument leaves that view's current text unchanged.
        setMessageTitle(title);
        setMessageContent(messageTitle);
        setCancelContent(cancelContent);
        setSubmitContent(submitContent);
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
        // Null or empty text is stored but not written, so any text already on screen stays;
        // onCreate() skips it the same way.
        if (!StringUtils.isEmpty(messageTitle) && null != binding) {
            binding.tvTitle.setText(this.messageTitle);
        }
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
        if (!StringUtils.isEmpty(messageContent) && null != binding) {
            binding.tvContent.setText(this.messageContent);
        }
    }

    public void setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
        if (!StringUtils.isEmpty(cancelContent) && null != binding) {
            binding.tvCancel.setText(this.cancelContent);
        }
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
        if (!StringUtils.isEmpty(submitContent) && null != binding) {
            binding.tvOk.setText(this.submitContent);
        }
    }

    public void setCancelShow(boolean cancelShow) {
        this.cancelShow = cancelShow;
        if (null != binding) {
            binding.tvCancel.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Calls applyButtonColors() directly, which returns early before binding; onCreate() then
     * applies the colors only when the flag is false. Setting true after binding restores the
     * default look by assigning the built drawables explicitly.
     */
    public void setFocusButtonColor(boolean submitFocused) {
        this.submitFocused = submitFocused;
        applyButtonColors();
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    private void handleCancelClick(View view) {
        if (null != listener) {
            listener.onCancel();
        }
        // The listener runs before dismiss(), so it is called while the dialog is still open.
        dismiss();
    }

    private void handleSubmitClick(View view) {
        if (null != listener) {
            listener.onSubmit();
        }
        dismiss();
    }

    /**
     * Each drawable is built once, with the dp_22 corner radius, and kept in its field. Later
     * calls only reassign the same two instances to the buttons.
     */
    private void applyButtonColors() {
        if (null == binding) {
            return;
        }
        if (null == cancelBackground) {
            cancelBackground = new DrawableCreator.Builder()
                    .setCornersRadius(getContext().getResources().getDimension(me.charity.core.R.dimen.dp_22))
                    .setSolidColor(ColorUtils.getColor(R.color.c_f5f6fa))
                    .build();
        }
        if (null == submitBackground) {
            submitBackground = new DrawableCreator.Builder()
                    .setCornersRadius(getContext().getResources().getDimension(me.charity.core.R.dimen.dp_22))
                    .setSolidColor(ColorUtils.getColor(R.color.c_3799FF))
                    .build();
        }
        // With submit focused, cancel gets cancelBackground with c_666666 text and submit gets
        // submitBackground with white text; the else branch swaps both pairs.
        if (submitFocused) {
            binding.tvCancel.setBackgroundDrawable(cancelBackground);
            binding.tvOk.setBackgroundDrawable(submitBackground);
            binding.tvCancel.setTextColor(ColorUtils.getColor(R.color.c_666666));
            binding.tvOk.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            binding.tvCancel.setBackgroundDrawable(submitBackground);
            binding.tvOk.setBackgroundDrawable(cancelBackground);
            binding.tvCancel.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvOk.setTextColor(ColorUtils.getColor(R.color.c_666666));
        }
    }
}
