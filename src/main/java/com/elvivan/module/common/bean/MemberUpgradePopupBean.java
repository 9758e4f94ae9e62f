package com.elvivan.module.common.bean;

import java.io.Serializable;

/**
 * The member upgrade popup: its picture and the upgrade coupon offered.
 */
public class MemberUpgradePopupBean implements Serializable {

    private String upgrade_img;
    private MemberUpgradeDetailsBean coupon;

    public String getUpgrade_img() {
        return upgrade_img;
    }

    public MemberUpgradeDetailsBean getCoupon() {
        return coupon;
    }
}
