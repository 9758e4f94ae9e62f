/*
 * Drives the membership payment screen. Each public method shows a wait message and sends one HTTP
 * request whose subscription is tied to the view's lifecycle owner. The parsed reply goes to a
 * private success or failure handler, which hides loading and passes data, null or an error
 * message back to the view. Order replies are handed to PayLauncher with the current top activity,
 * and the payment outcome comes back through PayCallback as paySuccess, upgradeSuccess or a
 * message. One-click login chains into the ad-switch request, and that request is what finally
 * hides the login's loading state.
 */
package com.elvivan.module.common.pack_mine.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import callback.PayCallback;

import com.elvivan.module.common.bean.AddPrivacyBean;
import com.elvivan.module.common.bean.AlipayOrderInfoBean;
import com.elvivan.module.common.bean.HighPriceBean;
import com.elvivan.module.common.bean.MemberUpgradePopupBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.bean.VipCenterBean;
import com.elvivan.module.common.bean.WechatOrderInfoBean;
import com.elvivan.module.common.bean.WechatPayBean;
import com.elvivan.module.common.util.AppPrefs;
import com.rxjava.rxlife.RxLife;

import contract.VipPaymentContract;

import javax.inject.Inject;

import me.charity.alipay.pay.AlipayOrderParams;
import me.charity.alipay.pay.AlipayPayment;
import me.charity.core.net.ThrowableExtKt;

import mvp.BasePresenter;

import rxhttp.wrapper.param.RxHttp;

import social.PayLauncher;

import app.pay.PayInfo;
import app.pay.WechatPay;

public class VipPaymentPresenter extends BasePresenter<VipPaymentContract.View2> implements VipPaymentContract.Presenter {

    @Inject
    public VipPaymentPresenter() {
    }


    /**
     * Launches Alipay with the order string from the server; a null or empty string shows an order
     * error instead of calling the SDK. On success, only a non-upgrade payment notifies the view,
     * so when upgrade is true a successful payment triggers no view call.
     */
    private void payWithAlipay(final boolean upgrade, String result) {
        if (TextUtils.isEmpty(result)) {
            getView().showMessage("订单信息异常，请稍后再试");
        } else {
            AlipayPayment alipay = new AlipayPayment();
            AlipayOrderParams params = new AlipayOrderParams(result);
            // The payment is started on whichever activity is on top at this moment, not on one
            // held by this presenter.
            PayLauncher.pay(alipay, com.blankj.utilcode.util.ActivityUtils.getTopActivity(), params, new PayCallback() {
                @Override
                public void onSuccess() {
                    // 支付成功
                    if (!upgrade) {
                        getView().paySuccess();
                    }
                }

                @Override
                public void onFailed(int code, @Nullable String error) {
                    // On failure the SDK's error text is shown, and that text may be null.
                    getView().showMessage(error);
                }

                // Cancelling is silent: there is no message and no view call.
                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Copies the server's WeChat fields one by one into a PayInfo. If the bean is null, the order
     * error is shown and the SDK is skipped.
     */
    private void payWithWechat(final boolean upgrade, WechatPayBean result) {
        if (result == null) {
            getView().showMessage("订单信息异常，请稍后再试");
        } else {
            PayInfo payInfo = new PayInfo();
            payInfo.setSign(result.getSign());
            payInfo.setTimestamp(result.getTimestamp());
            payInfo.setPartnerId(result.getPartnerid());
            payInfo.setPackageValue(result.getWxPackage());
            payInfo.setAppId(result.getAppid());
            payInfo.setNonceStr(result.getNoncestr());
            payInfo.setPrepayId(result.getPrepayid());

            // Here success is split by the flag: upgrade true calls upgradeSuccess, and upgrade
            // false calls paySuccess.
            PayLauncher.pay(WechatPay.INSTANCE, com.blankj.utilcode.util.ActivityUtils.getTopActivity(), payInfo, new PayCallback() {
                @Override
                public void onSuccess() {
                    // 支付成功

                    if (upgrade) {
                        getView().upgradeSuccess();
                    } else {
                        getView().paySuccess();
                    }
                }

                @Override
                public void onFailed(int code, @Nullable String error) {
                    getView().showMessage(error);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void onHighPriceLoaded(HighPriceBean data) throws Throwable {
        getView().showHighPriceGuide(data);
        getView().hideLoading();
    }

    /**
     * A failure still opens the guide, passing null, so the view must handle a missing bean.
     */
    private void onHighPriceFailed(Throwable throwable) throws Throwable {
        getView().hideLoading();
        getView().showHighPriceGuide(null);
    }

    /**
     * The SDK is launched before loading is hidden. The payment outcome arrives only through
     * PayCallback, so hideLoading does not wait for it. If the wxpay part is null, payWithWechat's
     * null check handles it.
     */
    private void onWechatOrderLoaded(WechatOrderInfoBean data) throws Throwable {
        payWithWechat(false, data.getWxpay());
        getView().hideLoading();
    }

    private void onWechatOrderFailed(Throwable throwable) throws Throwable {
        getView().hideLoading();
        getView().showMessage(throwable.getMessage());
    }

    /**
     * This works like the order path, but passes upgrade true so that a success reports
     * upgradeSuccess.
     */
    private void onWechatUpgradeLoaded(WechatOrderInfoBean data) throws Throwable {
        payWithWechat(true, data.getWxpay());
        getView().hideLoading();
    }

    private void onWechatUpgradeFailed(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
        getView().hideLoading();
    }

    /**
     * The order string goes to payWithAlipay with upgrade false, so a successful payment calls
     * paySuccess.
     */
    private void onAlipayOrderLoaded(AlipayOrderInfoBean data) throws Throwable {
        payWithAlipay(false, data.getAlipay());
        getView().hideLoading();
    }

    private void onAlipayOrderFailed(Throwable throwable) throws Throwable {
        getView().hideLoading();
        getView().showMessage(throwable.getMessage());
    }

    /**
     * This also passes upgrade false, so success here is reported through paySuccess, the same as
     * a normal order.
     */
    private void onAlipayUpgradeLoaded(AlipayOrderInfoBean data) throws Throwable {
        payWithAlipay(false, data.getAlipay());
        getView().hideLoading();
    }

    private void onAlipayUpgradeFailed(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
        getView().hideLoading();
    }

    /**
     * Stores the returned user, binds the push alias to the user's id, sets the change-face
     * experience flag and then loads the ad switch. Loading is not hidden here because the switch
     * handlers do it when that follow-up request ends.
     */
    private void onOneClickLoginLoaded(UserInfoBean data) throws Throwable {
        AppPrefs.applyUserInfo(true, data);
        AppPrefs.bindPushAlias(data.getId());
        AppPrefs.setStartChangeFaceExperience(true);
        // 加载广告开关
        loadAdvSwitch();
    }

    /**
     * Builds the message with the core library's getErrorMsg, whereas the payment failure handlers
     * use getMessage.
     */
    private void onOneClickLoginFailed(Throwable throwable) throws Throwable {
        getView().hideLoading();
        getView().showMessage(ThrowableExtKt.getErrorMsg(throwable));
    }

    private void onPrivacyPopupLoaded(AddPrivacyBean data) throws Throwable {
        getView().hideLoading();
        getView().showPrivacyPopup(data);
    }


    /**
     * A failure still shows the privacy popup, with null.
     */
    private void onPrivacyPopupFailed(Throwable throwable) throws Throwable {
        getView().showPrivacyPopup(null);
        getView().hideLoading();
    }

    private void onUpgradePopupLoaded(MemberUpgradePopupBean data) throws Throwable {
        getView().hideLoading();
        getView().showUpgradePopup(data);
    }

    /**
     * A failure opens the upgrade popup with null, as the privacy handler does.
     */
    private void onUpgradePopupFailed(Throwable throwable) throws Throwable {
        getView().hideLoading();
        getView().showUpgradePopup(null);
    }


    /**
     * Called both from the one-click login chain and directly. Both of its handlers hide loading
     * and ask the view to refresh the ad switch.
     */
    public void loadAdvSwitch() {
        RxHttp.get("/index/face/qyAdvSwitch")
                .asResponse(SwitchConfigBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onSwitchConfigLoaded, this::onSwitchConfigFailed);
    }


    private void onSwitchConfigLoaded(SwitchConfigBean data) throws Throwable {
        getView().hideLoading();
        AppPrefs.applySwitchConfig(data);
        getView().refreshAdvSwitch();
    }

    /**
     * On failure, applySwitchConfig is called with null before the view refreshes, so the view
     * reads whatever AppPrefs keeps for a missing config.
     */
    private void onSwitchConfigFailed(Throwable throwable) throws Throwable {
        getView().hideLoading();
        AppPrefs.applySwitchConfig(null);
        getView().refreshAdvSwitch();
    }


    private void onVipCenterLoaded(VipCenterBean data) throws Throwable {
        getView().hideLoading();
        getView().showVipCenter(data);
    }

    /**
     * Shows the throwable's own message, which may be null.
     */
    private void onVipCenterFailed(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
        getView().hideLoading();
    }


    @Override
    public void loadHighPriceGuide(long id) {
        // Each request method shows a wait message like this one first, and the matching handlers
        // call hideLoading once the reply or error arrives.
        getView().showWarning("请稍后");
        RxHttp.get("/index/memberupgradethree/guideHighChannelPricing")
                .add("goods_id", id)
                .asResponse(HighPriceBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onHighPriceLoaded, this::onHighPriceFailed);
    }

    /**
     * Posts the goods id and the equity code id. The type field is sent as the fixed value "mine",
     * and purpose is not sent.
     */
    @Override
    public void payWechat(long id, long type, String purpose) {
        getView().showWarning("支付中");
        RxHttp.postForm("/index/order/wxpay")
                .add("goodsId", id)
                .add("equity_code_id", type)
                .add("type", "mine")
                .asResponse(WechatOrderInfoBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onWechatOrderLoaded, this::onWechatOrderFailed);
    }

    /**
     * The WeChat upgrade order is fetched with a GET that carries only the upgrade value.
     */
    @Override
    public void payWechatUpgrade(long upgrade) {
        getView().showWarning("支付中");
        RxHttp.get("/index/Order/wxpayupgrade")
                .add("upgrade", upgrade)
                .asResponse(WechatOrderInfoBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onWechatUpgradeLoaded, this::onWechatUpgradeFailed);
    }

    /**
     * Here purpose is sent as the type field, together with the goods id and the equity code id.
     */
    @Override
    public void payAlipay(long id, long type, String purpose) {
        getView().showWarning("支付中");
        RxHttp.postForm("/index/order/alipay")
                .add("goodsId", id)
                .add("equity_code_id", type)
                .add("type", purpose)
                .asResponse(AlipayOrderInfoBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onAlipayOrderLoaded, this::onAlipayOrderFailed);
    }

    @Override
    public void payAlipayUpgrade(long upgrade) {
        getView().showWarning("支付中");
        RxHttp.postForm("/index/Order/alipayupgrade")
                .add("upgrade", upgrade)
                .asResponse(AlipayOrderInfoBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onAlipayUpgradeLoaded, this::onAlipayUpgradeFailed);
    }

    /**
     * Sends the login token along with the device code from AppPrefs. On success the wait message
     * stays up until loadAdvSwitch finishes.
     */
    @Override
    public void oneClickLogin(String token) {
        getView().showWarning("请稍后");
        RxHttp.postForm("/index/login/oneClickLogin")
                .add("logintoken", token)
                .add("tourist_device", AppPrefs.getDeviceCode())
                .asResponse(UserInfoBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onOneClickLoginLoaded, this::onOneClickLoginFailed);
    }


    @Override
    public void loadPrivacyPopup() {
        getView().showWarning("请稍后");
        RxHttp.postForm("/index/index/PopupPrivate")
                .asResponse(AddPrivacyBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onPrivacyPopupLoaded, this::onPrivacyPopupFailed);
    }

    /**
     * No wait message is shown here, yet both handlers still call hideLoading.
     */
    @Override
    public void loadVipCenter() {
        RxHttp.get("/index/goods/getSVipPackageAndPeriodNew")
                .asResponse(VipCenterBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onVipCenterLoaded, this::onVipCenterFailed);
    }

    @Override
    public void loadUserCoupon(int type) {
        getView().showWarning("请稍后");
        // The coupon reply is parsed as MemberUpgradePopupBean and shown through the upgrade popup
        // handlers.
        RxHttp.postForm("/index/Memberupgradenew/getUserCoupon")
                .add("type", type)
                .asResponse(MemberUpgradePopupBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onUpgradePopupLoaded, this::onUpgradePopupFailed);
    }
}
