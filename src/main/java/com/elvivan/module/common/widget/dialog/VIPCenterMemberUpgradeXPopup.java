/*
 * Centered membership-upgrade popup that shows an image from a MemberUpgradePopupBean, lets the
 * user toggle between two plan cards, and reports close or purchase to an optional Listener. Data
 * may be set before or after onCreate: the setter stores it, and the bind and refresh helpers skip
 * work while binding is null. onCreate then applies whatever was stored. Purchasing does not
 * dismiss the popup; closing dismisses it and then notifies.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean;
import com.elvivan.module.common.bean.MemberUpgradePopupBean;
import com.elvivan.module.common.databinding.XpopupVipCenterMemberUpgradeBinding;
import com.lxj.xpopup.core.CenterPopupView;
import me.charity.core.ext.GlideImageExtKt;

public class VIPCenterMemberUpgradeXPopup extends CenterPopupView {

    public interface Listener {
        void onClose();
        void onPurchase(int purchaseMode, MemberUpgradeDetailsBean couponInfo);
    }

    private Listener listener;
    /**
     * Plan code sent to onPurchase: 1 for the year card, 2 for the lifetime card; starts at 1.
     */
    private int selectedPlan = 1;
    private XpopupVipCenterMemberUpgradeBinding binding;
    private MemberUpgradePopupBean upgradePopupInfo;

    public VIPCenterMemberUpgradeXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_vip_center_member_upgrade;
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
        binding = XpopupVipCenterMemberUpgradeBinding.bind(getPopupImplView());
        bindUpgradeImage();
        refreshSelection();
        binding.close.setOnClickListener(this::onCloseClick);
        binding.startPayYearCard.setOnClickListener(this::selectPlanOne);
        binding.startPayLifetimeCard.setOnClickListener(this::selectPlanTwo);
        binding.startUpgrade.setOnClickListener(this::onPurchaseClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so it is not held after destruction.
        setOnXPopupViewClickListener(null);
    }

    public void setMemberUpgradeInfo(MemberUpgradePopupBean info) {
        upgradePopupInfo = info;
        // Before onCreate this returns early; onCreate binds the stored info later.
        bindUpgradeImage();
    }

    private void bindUpgradeImage() {
        if (binding == null || upgradePopupInfo == null) {
            return;
        }
        GlideImageExtKt.loadInto(binding.memberUpgradeImage, upgradePopupInfo.getUpgrade_img());
    }

    private void refreshSelection() {
        if (binding == null) {
            return;
        }
        // Exactly one card is marked selected; for example, after tapping the lifetime card
        // selectedPlan is 2, so only startPayLifetimeCard is selected.
        binding.startPayYearCard.setSelected(selectedPlan == 1);
        binding.startPayLifetimeCard.setSelected(selectedPlan == 2);
    }

    private void notifyClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    private void onCloseClick(View v) {
        dismissWith(this::notifyClose);
    }

    private void selectPlanOne(View v) {
        selectedPlan = 1;
        refreshSelection();
    }

    private void selectPlanTwo(View v) {
        selectedPlan = 2;
        refreshSelection();
    }

    private void onPurchaseClick(View v) {
        if (listener != null) {
            // The coupon is null when no upgrade info has been set.
            listener.onPurchase(selectedPlan, upgradePopupInfo == null ? null : upgradePopupInfo.getCoupon());
        }
    }

    public void setOnXPopupViewClickListener(Listener listener) {
        this.listener = listener;
    }
}
