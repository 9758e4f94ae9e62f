package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupVipOpenRemindBinding;
import com.elvivan.module.common.util.AppPrefs;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.ext.GlideImageExtKt;

/**
 * VIP reminder of the ad-supported (IAA) screens: open VIP, or watch a reward video for a free
 * use. With forced payment the close button is hidden, so the popup goes away only through a
 * listener that allows it.
 */
public class IAAVIPOpenRemindXPopup extends CenterPopupView {

    /** Each click asks the listener; a true answer dismisses the popup. */
    public interface OnVipRemindClickListener {
        /** The open-VIP button. */
        default boolean onVipRemindPay() {
            return onVipButtonClick();
        }

        /** Same button, under the name the effect screens use. */
        default boolean onVipButtonClick() {
            return false;
        }

        /** The watch-a-video-for-free button. */
        default boolean onVipRemindWatchAd() {
            return false;
        }

        /** The close button. */
        default boolean shouldDismiss() {
            return true;
        }
    }

    private OnVipRemindClickListener listener;
    private boolean forcedPayment;
    private boolean useOrSaveFree;
    private XpopupVipOpenRemindBinding binding;

    public IAAVIPOpenRemindXPopup(@NonNull Context context) {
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

    /** true: no close button, the user must pay (or watch the video) to go on. */
    public void setForcedPayment(boolean forcedPayment) {
        this.forcedPayment = forcedPayment;
        refreshButtons();
    }

    /** true: offers the free use through a reward video (when ads are on). */
    public void setUseOrSaveFree(boolean useOrSaveFree) {
        this.useOrSaveFree = useOrSaveFree;
        refreshButtons();
    }

    public void setOnVIPRemindClickListener(OnVipRemindClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupVipOpenRemindBinding.bind(getPopupImplView());
        GlideImageExtKt.loadInto(binding.image, R.mipmap.ic_vip_open_remind);
        refreshButtons();
        binding.startVip.setOnClickListener(this::onPayClick);
        binding.startFree.setOnClickListener(this::onWatchAdClick);
        binding.close.setOnClickListener(this::onCloseClick);
    }

    private void refreshButtons() {
        if (binding == null) {
            return;
        }
        binding.close.setVisibility(forcedPayment ? View.GONE : View.VISIBLE);
        binding.startFree.setVisibility(useOrSaveFree && AppPrefs.isADShow() ? View.VISIBLE : View.GONE);
    }

    private void onPayClick(View v) {
        if (listener != null && listener.onVipRemindPay()) {
            dismiss();
        }
    }

    private void onWatchAdClick(View v) {
        if (listener != null && listener.onVipRemindWatchAd()) {
            dismiss();
        }
    }

    private void onCloseClick(View v) {
        if (listener == null || listener.shouldDismiss()) {
            dismiss();
        }
    }
}
