/*
 * Runs the startup sequence. onCreate either calls loadConfig, when the agreement was accepted
 * before, or shows the agreement popup, whose refusal opens the retain popup. loadConfig,
 * loadSplashAd, goNext and onClick are wrapped: each builds an AspectJ join point and a closure
 * holding the activity and its arguments, and passes them with the method's AdGate annotation to
 * AdGateAspect's around advice. The static handle methods take that same state. The presenter
 * answers the config step through navigateNext, which starts the ad step, and the ad outcomes and
 * ad-area taps lead to goNext.
 */
package com.elvivan.scan.entrance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.elvivan.gromore.GMSplashADManager;
import com.elvivan.module.common.bean.AppVersionBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.widget.dialog.UserAgreementXPopup;
import com.elvivan.module.common.widget.dialog.UserRetainXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivitySplashBinding;
import com.elvivan.scan.entrance.presenter.StartupPresenter;
import com.lxj.xpopup.XPopup;

import contract.StartupContract;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.annotation.Annotation;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 启动页: on first start the user agreement (refusal offers the retain popup), then the switch
 * config, the splash ad, and the guide or the main screen.
 */
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
public class SplashActivity extends Hilt_SplashActivity<ActivitySplashBinding, StartupContract.View, StartupPresenter>
        implements StartupContract.View {

    /**
     * Static join-point descriptors for the four wrapped methods, filled once by the static
     * initializer.
     */
    private static JoinPoint.StaticPart loadConfigJoinPoint;
    private static JoinPoint.StaticPart loadSplashAdJoinPoint;
    private static JoinPoint.StaticPart goNextJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Each method's AdGate annotation, looked up by reflection on first use and cached so later
     * calls skip getDeclaredMethod.
     */
    private static Annotation loadConfigAnnotation;
    private static Annotation loadSplashAdAnnotation;
    private static Annotation goNextAnnotation;
    private static Annotation onClickAnnotation;

    /**
     * Assigned only in handleStepTwo, and only when the default ad switch is on; it stays null
     * otherwise.
     */
    private GMSplashADManager splashAdManager;
    /** Set once the next screen is opened, so late ad callbacks open nothing more. */
    private boolean leaving;

    /**
     * Inverts whatever the base class returns for the title bar.
     */
    @Override
    protected boolean hasTitleBar() {
        return !super.hasTitleBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onClick acts only on the ad_layout id; handleStepTwo makes adLayout visible when a
        // splash ad loads.
        bindClickListeners(mBinding.adLayout);
        // A stored acceptance skips the popup; otherwise nothing further happens here until a
        // popup listener fires.
        if (AppPrefs.isAcceptAgreement()) {
            loadConfig();
        } else {
            showAgreement();
        }
    }

    private void showAgreement() {
        // One callback object is shared by this popup and, after a refusal, by the retain popup,
        // so either path confirms the same way.
        SplashActivityCallback confirmCallback = new SplashActivityCallback(this);
        UserAgreementXPopup popup = new UserAgreementXPopup(this);
        // onAccepted and onAgree both confirm; only onRefused differs, passing the shared callback
        // on to showRetain.
        popup.setOnAgreeClickListener(new callback.AgreementListener() {
            @Override
            public void onAccepted() {
                confirmCallback.onConfirm();
            }

            @Override
            public void onRefused() {
                showRetain(confirmCallback);
            }

            @Override
            public void onAgree() {
                confirmCallback.onConfirm();
            }
        });
        // Back press and outside taps are disabled, so the user must pick one of the popup's own
        // choices to close it.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
    }

    /** Second chance after a refusal: agree goes on, exit leaves the app (done by the popup). */
    private void showRetain(SplashActivityCallback confirmCallback) {
        UserRetainXPopup popup = new UserRetainXPopup(this);
        popup.setOnAgreeClickListener(new callback.AgreementListener() {
            @Override
            public void onAccepted() {
                confirmCallback.onConfirm();
            }

            @Override
            public void onRefused() {
                // A second refusal calls onCancel instead of showing any further popup.
                confirmCallback.onCancel();
            }

            @Override
            public void onAgree() {
                confirmCallback.onConfirm();
            }
        });
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
    }

    /**
     * Stores the acceptance before loading config, so a later start goes straight to loadConfig in
     * onCreate.
     */
    static final void handleAgreementConfirmed(SplashActivity activity) {
        AppPrefs.setAcceptAgreement(true);
        activity.loadConfig();
    }

    /** Step one: a tourist session when there is none, then the server switches (ads, login mode, hot start); the presenter then calls navigateNext. */
    @AdGate
    private void loadConfig() {
        try {
            // The join point carries this as both the target and the this object. The state array
            // passes the activity and the join point on through the closure.
            JoinPoint joinPoint = Factory.makeJP(loadConfigJoinPoint, this, this);
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SplashStepOneClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = loadConfigAnnotation;
            // Cached after the first reflective lookup; getDeclaredMethod's checked
            // NoSuchMethodException lands in the catch below.
            if (annotation == null) {
                annotation = SplashActivity.class.getDeclaredMethod("loadConfig").getAnnotation(AdGate.class);
                loadConfigAnnotation = annotation;
            }
            // The around advice receives the closure and the annotation; whether and when the
            // step's body runs is up to AdGateAspect.
            AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this void method unchanged without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    static final void handleStepOne(SplashActivity activity, JoinPoint joinPoint) {
        // The loading animation shows from here until handleStepTwo hides it.
        activity.mBinding.lottieLoading.setVisibility(View.VISIBLE);
        if (AppPrefs.isLogin()) {
            activity.mPresenter.loadSwitchConfig();
        } else {
            activity.mPresenter.touristLogin();
        }
    }

    @Override
    public void navigateNext() {
        // The presenter's signal that configuration finished; from here the flow moves to the ad
        // step.
        loadSplashAd();
    }

    /**
     * Left empty: version and member results need no action on this screen.
     */
    @Override
    public void showVersion(AppVersionBean bean) {
    }

    @Override
    public void showMember(UserInfoBean bean) {
    }

    /** Step two: the splash ad when the switches allow it, else straight on. */
    @AdGate
    private void loadSplashAd() {
        try {
            JoinPoint joinPoint = Factory.makeJP(loadSplashAdJoinPoint, this, this);
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SplashStepTwoClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = loadSplashAdAnnotation;
            if (annotation == null) {
                annotation = SplashActivity.class.getDeclaredMethod("loadSplashAd").getAnnotation(AdGate.class);
                loadSplashAdAnnotation = annotation;
            }
            AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleStepTwo(SplashActivity activity, JoinPoint joinPoint) {
        // The loading animation is hidden before either branch, so it is gone whether an ad
        // follows or not.
        activity.mBinding.lottieLoading.setVisibility(View.GONE);
        // With the default ad switch off, no ad manager is created and splashAdManager stays null.
        if (!AppPrefs.isDefaultADShow()) {
            activity.goNext();
            return;
        }
        activity.splashAdManager = new GMSplashADManager(activity);
        // Set before loadAd below, so the callbacks are in place when loading starts.
        activity.splashAdManager.setLoadCallback(new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                activity.goNext();
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError msg) {
                activity.goNext();
            }

            // Only a successful load shows adLayout and gives the ad its container; timeout and
            // failure go straight to goNext.
            @Override
            public void onSplashAdLoadSuccess() {
                activity.mBinding.adLayout.setVisibility(View.VISIBLE);
                activity.splashAdManager.getSplashAd().showAd(activity.mBinding.adContainerView);
            }
        });
        // Of this listener's five callbacks, click and show do nothing; show failure, skip and
        // dismiss all move on to goNext.
        activity.splashAdManager.setSplashAdListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdShowFail(@NonNull AdError msg) {
                activity.goNext();
            }

            @Override
            public void onAdSkip() {
                activity.goNext();
            }

            @Override
            public void onAdDismiss() {
                activity.goNext();
            }
        });
        activity.splashAdManager.loadAd("YOUR_SPLASH_AD_ID");
    }

    /** Step three: the guide on the first run, else the main screen. */
    @AdGate
    private void goNext() {
        try {
            JoinPoint joinPoint = Factory.makeJP(goNextJoinPoint, this, this);
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SplashStepThreeClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = goNextAnnotation;
            if (annotation == null) {
                annotation = SplashActivity.class.getDeclaredMethod("goNext").getAnnotation(AdGate.class);
                goNextAnnotation = annotation;
            }
            AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleStepThree(SplashActivity activity, JoinPoint joinPoint) {
        // goNext can be reached from the load, show, skip and dismiss callbacks and from onClick.
        // The flag makes only the first call that gets here open a screen.
        if (activity.leaving) {
            return;
        }
        // Set before starting the activity, so a call that arrives during the transition returns
        // above.
        activity.leaving = true;
        // The targets are route path strings, so renaming a target activity's route means changing
        // these strings too.
        if (AppPrefs.isStartGuideActivity()) {
            activity.startActivityWithFinish("/app/entrance/GuideActivity", null);
        } else {
            activity.startActivityWithFinish("/app/entrance/MainActivity", null);
        }
    }

    /** A tap on the ad area (past the ad) goes on like the ad's skip. */
    @Override
    @AdGate
    public void onClick(@NonNull View v) {
        try {
            // Unlike the other wrappers, the join point and the state array here also carry the
            // clicked view.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SplashViewStepClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = SplashActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(AdGate.class);
                onClickAnnotation = annotation;
            }
            AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleViewStep(SplashActivity activity, View view, JoinPoint joinPoint) {
        // Clicks on any other view sent to this listener are ignored.
        if (view.getId() == R.id.ad_layout) {
            activity.goNext();
        }
    }

    static {
        // Join points are built once at class load, before any wrapper can run.
        initAspectJoinPoints();
    }

    private static void initAspectJoinPoints() {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        // Each signature gives a modifier flag (2 for private, 1 for public), the method name, the
        // declaring type, the parameter types and names, and the return type.
        loadConfigJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "loadConfig", "com.elvivan.scan.entrance.SplashActivity", "", "", "", "void"), 133);
        loadSplashAdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "loadSplashAd", "com.elvivan.scan.entrance.SplashActivity", "", "", "", "void"), 170);
        goNextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "goNext", "com.elvivan.scan.entrance.SplashActivity", "", "", "", "void"), 238);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elvivan.scan.entrance.SplashActivity", "android.view.View", "v", "", "void"), 269);
    }

    /** 不声明地重新抛出受检异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so nothing is checked at runtime and the
        // original Throwable is thrown as it is. The RuntimeException return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
