/*
 * Centered reminder popup offering a VIP button, a close button and an optional free-trial button,
 * and each click asks a Listener whether to dismiss. Image, rich-text content, free-button text
 * and free-button visibility are each stored by a setter and applied by a matching refresh method.
 * Each refresh does nothing until onCreate has bound the layout. onCreate then runs all four
 * refreshes, so the setters may be called before or after showing.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupVipOpenRemindBinding;
import com.elvivan.module.common.util.AppPrefs;
import com.lxj.xpopup.core.CenterPopupView;
import com.zzhoujay.richtext.RichText;
import me.charity.core.ext.GlideImageExtKt;

public class VIPOpenRemindXPopup extends CenterPopupView {

    public interface Listener {
        /**
         * Returning true lets that click go on to dismiss(). Returning false leaves the popup untouched.
         */
        boolean canConfirm();
        boolean canCancel();
        boolean canOpen();
    }

    private Listener listener;

    /**
     * The free button is shown only when this is true and AppPrefs.isADShow() also holds at
     * refresh time.
     */
    private boolean showFree = false;
    private String remindImage;
    private String remindContent;
    private String freeContent;

    /**
     * Null until onCreate; every refresh method checks it first.
     */
    private XpopupVipOpenRemindBinding binding;

    public VIPOpenRemindXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_vip_open_remind;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupVipOpenRemindBinding.bind(getPopupImplView());
        refreshRemindImage();
        refreshRemindContent();
        refreshFreeContent();
        refreshFreeVisibility();
        // startVip maps to canConfirm, close to canCancel and startFree to canOpen.
        binding.startVip.setOnClickListener(this::onConfirmClick);
        binding.close.setOnClickListener(this::onCancelClick);
        binding.startFree.setOnClickListener(this::onOpenClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so it is not retained after destruction.
        setOnVIPRemindClickListener(null);
    }

    public void setRemindImage(String imagePath) {
        remindImage = imagePath;
        refreshRemindImage();
    }

    public void setRemindContent(String content) {
        remindContent = content;
        refreshRemindContent();
    }

    public void setFreeContent(String content) {
        freeContent = content;
        refreshFreeContent();
    }

    public void setShowFree(boolean show) {
        showFree = show;
        refreshFreeVisibility();
    }

    private void refreshRemindImage() {
        if (binding == null) {
            return;
        }
        // When StringUtils.isEmpty holds for the path, the bundled remind image is shown instead.
        if (StringUtils.isEmpty(remindImage)) {
            GlideImageExtKt.loadInto(binding.image, R.mipmap.ic_vip_open_remind);
        } else {
            GlideImageExtKt.loadInto(binding.image, remindImage);
        }
    }

    private void refreshRemindContent() {
        // When StringUtils.isEmpty holds, the existing text is kept rather than cleared.
        if (binding == null || StringUtils.isEmpty(remindContent)) {
            return;
        }
        // remindContent is parsed by RichText into the content view rather than set as plain text.
        RichText.from(remindContent).into(binding.vipRemindContent);
    }

    private void refreshFreeContent() {
        if (binding == null || StringUtils.isEmpty(freeContent)) {
            return;
        }
        // The layout's default button text stays unless freeContent passes the StringUtils.isEmpty check.
        binding.startFree.setText(freeContent);
    }

    private void refreshFreeVisibility() {
        if (binding == null) {
            return;
        }
        // The ad preference is read only here, so a later change takes effect on the next
        // setShowFree call or onCreate.
        if (showFree && AppPrefs.isADShow()) {
            binding.startFree.setVisibility(View.VISIBLE);
        } else {
            binding.startFree.setVisibility(View.GONE);
        }
    }

    public void setOnVIPRemindClickListener(Listener listener) {
        this.listener = listener;
    }

    private void onConfirmClick(View v) {
        // With no listener set, none of the three buttons reach dismiss().
        if (listener != null && listener.canConfirm()) {
            dismiss();
        }
    }

    private void onCancelClick(View v) {
        if (listener != null && listener.canCancel()) {
            dismiss();
        }
    }

    private void onOpenClick(View v) {
        if (listener != null && listener.canOpen()) {
            dismiss();
        }
    }
}
