/*
 * Drives the phone-and-SMS-code login screen: it wires click handling, sets up the agreement links
 * and reacts to LoginPresenter through the LoginView callbacks. Clicks, the login call and the
 * agreement-page opener each go through SingleClickAspect. Each passes it a ProceedingJoinPoint
 * built from a static join-point part and a cached @SingleClick annotation, while the work itself
 * sits in a static helper that takes the same values. A login needs a non-empty phone and code
 * plus either a ticked agreement box or confirmation in a popup. Back presses can require a second
 * press within two seconds to close every activity.
 */
package com.elvivan.scan.entrance.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.ShortcutUtils;
import com.elvivan.module.common.util.timer.CountDownListener;
import com.elvivan.module.common.util.timer.CountDownTimer;
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityLoginBinding;
import com.elvivan.scan.entrance.presenter.LoginPresenter;
import me.charity.core.aop.SingleClick;
import me.charity.core.aop.SingleClickAspect;
import mvp.login.LoginView;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/app/entrance/LoginActivity")
@AndroidEntryPoint
public class LoginActivity extends LoginHiltActivity<ActivityLoginBinding, contract.LoginContract.View, LoginPresenter> implements LoginView {

    /**
     * Filled from the intent by the ARouter injector; when true, back presses follow the
     * exit-twice rule even if the saved login method is not 1.
     */
    @Autowired(name = "isForceLogin")
    boolean isForceLogin;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * warning toast.
     */
    private long lastBackPressTime;
    /**
     * Created on the first countdown and reused afterwards; later calls only restart it.
     */
    private CountDownTimer countDownTimer;
    private boolean agreed = false;

    /**
     * Static join-point parts, one per intercepted method; Factory.makeJP needs them non-null, so
     * they are set in the static initializer before any instance exists.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart mobileLoginJoinPoint;
    private static JoinPoint.StaticPart agreementJoinPoint;
    private static Annotation onClickAnnotation;
    private static Annotation mobileLoginAnnotation;
    private static Annotation agreementAnnotation;

    static {
        initAspectJoinPoints();
    }

    private static void initAspectJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elvivan.scan.entrance.activity.LoginActivity", "android.view.View", "v", "", "void"), 84);
        mobileLoginJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processMobileLogin", "com.elvivan.scan.entrance.activity.LoginActivity", "", "", "", "void"), 132);
        agreementJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startAgreementActivity", "com.elvivan.scan.entrance.activity.LoginActivity", "boolean", "isAgreement", "", "void"), 137);
    }

    /** 不声明地重新抛出受检异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so checked throwables such as
        // NoSuchMethodException pass through undeclared. The RuntimeException return type lets
        // callers write "throw rethrow(x)" so the compiler treats the catch branch as ending.
        throw (T) thrown;
    }

    /**
     * Returns the inverse of the base class's setting.
     */
    @Override protected boolean hasTitleBar() { return !super.hasTitleBar(); }

    private void setupAgreementText() {
        SpanUtils.with(mBinding.tvAgreement)
                .append("《用户协议》")
                .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.theme_color), false, this::onAgreementClick)
                .append("、")
                .setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.white))
                .append("《隐私声明》")
                .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.theme_color), false, this::onPrivacyClick)
                .create();
        // A transparent highlight keeps the TextView from tinting the tapped link span.
        mBinding.tvAgreement.setHighlightColor(ColorUtils.getColor(com.elvivan.module.common.R.color.transparent));
        // Brings the checkbox view in line with the agreed flag, which starts false.
        mBinding.userAgreement.setSelected(agreed);
    }

    private void onAgreementClick(View view) {
        startAgreementActivity(true);
    }

    private void onPrivacyClick(View view) {
        startAgreementActivity(false);
    }

    /** Repeat taps within the SingleClick window are dropped by the aspect before handleViewClick. */
    @SingleClick
    @Override
    public void onClick(@NonNull View v) {
        try {
            // The join point carries this activity and the clicked view, and the same values are
            // packed into the closure state for SingleClickAspect.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new LoginClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                // getDeclaredMethod can throw a checked exception; the catch below rethrows it
                // unchecked.
                annotation = LoginActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            SingleClickAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Takes the same activity, view and join point that onClick packs into the closure state, and
     * hands only the view to the real click logic.
     */
    static final void dispatchViewClick(LoginActivity activity, View v, JoinPoint joinPoint) {
        activity.handleViewClick(v);
    }

    private void handleViewClick(View v) {
        if (v.getId() == R.id.user_agreement) {
            // The box toggles on each tap, and the view's selected state mirrors the flag.
            agreed = !agreed;
            mBinding.userAgreement.setSelected(agreed);
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.send_sms_code) {
            KeyboardUtils.hideSoftInput(this);
            // The presenter validates the phone; this screen only hands over the raw text.
            mPresenter.sendCaptcha(mBinding.etPhone.getText().toString());
        } else if (v.getId() == R.id.mobile_login) {
            KeyboardUtils.hideSoftInput(this);
            if (StringUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                Toaster.show("请输入手机号");
                return;
            }
            if (StringUtils.isEmpty(mBinding.etCode.getText().toString())) {
                Toaster.show("请输入验证码");
                return;
            }
            /*
             * 用户未勾选协议时，弹出协议对话框。
             */
            if (!agreed) {
                // Both fields were filled, but the agreement is unticked, so a popup asks for
                // confirmation instead of logging in.
                showAgreementPopupDelayed();
            } else {
                processMobileLogin();
            }
        }
    }

    private void showAgreementPopupDelayed() {
        // Posted to the main looper 200 ms later rather than shown at once.
        new Handler(Looper.getMainLooper()).postDelayed(this::showAgreementPopup, 200);
    }

    private void showAgreementPopup() {
        LoginUserAgreementXPopup customPopup = new LoginUserAgreementXPopup(this);
        // Confirming in the popup calls processMobileLogin directly and leaves the agreed flag
        // false, so the checkbox stays unticked.
        customPopup.setOnStartLoginClickListener(this::processMobileLogin);
        new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(customPopup)
                .show();
    }

    @SingleClick
    private void processMobileLogin() {
        try {
            // There are no arguments, so the join point and closure state hold only this activity.
            JoinPoint joinPoint = Factory.makeJP(mobileLoginJoinPoint, this, this);
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new LoginAroundClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = mobileLoginAnnotation;
            if (annotation == null) {
                annotation = LoginActivity.class.getDeclaredMethod("processMobileLogin").getAnnotation(SingleClick.class);
                mobileLoginAnnotation = annotation;
            }
            SingleClickAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void doMobileLogin(LoginActivity activity, JoinPoint joinPoint) {
        // Reads the phone and code at call time, so text edited while the agreement popup was open
        // is what gets sent.
        activity.mPresenter.login(activity.mBinding.etPhone.getText().toString(), activity.mBinding.etCode.getText().toString());
    }

    @SingleClick
    private void startAgreementActivity(boolean isAgreement) {
        try {
            // The boolean is boxed because join points and closure state carry only Objects.
            JoinPoint joinPoint = Factory.makeJP(agreementJoinPoint, this, this, Conversions.booleanObject(isAgreement));
            Object[] state = {this, Conversions.booleanObject(isAgreement), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new LoginBooleanClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = agreementAnnotation;
            if (annotation == null) {
                annotation = LoginActivity.class.getDeclaredMethod("startAgreementActivity", boolean.class).getAnnotation(SingleClick.class);
                agreementAnnotation = annotation;
            }
            SingleClickAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void openAgreementPage(LoginActivity activity, boolean isAgreement, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        if (isAgreement) {
            // Type 1 opens the user agreement page; any false value falls through to type 2, the
            // privacy statement.
            bundle.putInt("type", 1);
        } else {
            bundle.putInt("type", 2);
        }
        activity.startActivity("/app/entrance/AgreementActivity", bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Runs before click binding on every create.
        ShortcutUtils.removeDynamicShortcuts(this);
        // Routes taps on these views to onClick and from there, through the aspect, to
        // handleViewClick.
        bindClickListeners(mBinding.sendSmsCode, mBinding.mobileLogin, mBinding.userAgreement, mBinding.mobileLogin, mBinding.ivBack);
        setupAgreementText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the window's input connection is released last.
        KeyboardUtils.fixSoftInputLeaks(getWindow());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(mBinding.ivBack).init();
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    private void setLoadingVisible(boolean visible){
        if(visible){
            mBinding.loadingView.setVisibility(View.VISIBLE);
            mBinding.loadingView.setAnimation(com.elvivan.module.common.R.raw.login_loading);
            // INFINITE makes the animation loop until setLoadingVisible(false) cancels it.
            mBinding.loadingView.setRepeatCount(ValueAnimator.INFINITE);
            mBinding.loadingView.playAnimation();
        }else {
            mBinding.loadingView.setVisibility(View.GONE);
            mBinding.loadingView.cancelAnimation();
        }
    }

    @Override
    public void showContent() {
        // Content state shows the hint and stops the loading animation.
        setHintVisible(true);
        setLoadingVisible(false);
    }

    private void setHintVisible(boolean visible) {
        if (visible) {
            mBinding.loginHint.setVisibility(View.VISIBLE);
        } else {
            mBinding.loginHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoginSuccess() {
        // 关闭一键登录框
        JVerificationInterface.dismissLoginAuthActivity();
        navigateWithFinish("/app/entrance/MainActivity");
    }

    @Override
    public void startCountdown() {
        // 倒计时开始后禁止点击重新发送按钮。
        mBinding.sendSmsCode.setEnabled(false);
        // 更新发送验证码按钮文本
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(this, 60 * 1000, 1000); // 60秒倒计时，间隔1秒
            countDownTimer.setListener(new CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder: 59500 ms left shows "重新获取59s".
                    mBinding.sendSmsCode.setText(String.format("重新获取%ss", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mBinding.sendSmsCode.setText("重新获取");
                    // Re-enables the button only when the countdown ends.
                    mBinding.sendSmsCode.setEnabled(true);
                }
            });
        }
        // Called on every countdown request, including when the timer already exists.
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        // Login method 1 or forced login means this screen must not be left by an ordinary back;
        // otherwise the normal back behaviour applies.
        if (AppPrefs.getLoginMethod() == 1 || isForceLogin) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: a press at 10000 ms stores the time and shows the toast; a press at 11500
            // ms is 1500 ms later, not above 2000, so every activity is finished.
            if (currentTimeMillis - lastBackPressTime > 2000) {
                lastBackPressTime = currentTimeMillis;
                Toaster.show("再按一次退出应用");
            } else {
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
            }
        } else {
            super.onBackPressed();
        }
    }
}
