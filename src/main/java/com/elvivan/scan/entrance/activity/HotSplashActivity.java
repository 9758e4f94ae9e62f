/*
 * Shows a splash ad on top of a muted, looping background video, then optionally a second splash
 * ad, before leaving. The first ad's callbacks are anonymous classes here, and the second ad uses
 * SplashLoadCallback and SplashAdListener. Both paths meet in proceedAfterSplash: the first ad
 * passes true so a second ad may follow, and the second ad passes false so the screen finishes.
 * Both ads share the click, pause, report and timing fields, which are reset before every load.
 */
package com.elvivan.scan.entrance.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.gromore.GMSplashADManager;
import com.elvivan.module.common.util.AdEventReporter;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.widget.video.VideoPlayerConfig;
import com.elvivan.scan.databinding.ActivityHotSplashAdBinding;

import java.lang.annotation.Annotation;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;
import me.charity.core.base.activity.BaseBindingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressLint({"CustomSplashScreen"})
@Route(path = "/app/entrance/HotSplashActivity")
public class HotSplashActivity extends BaseBindingActivity<ActivityHotSplashAdBinding> {
    // The join point is built once in the static initializer. The annotation is looked up lazily
    // in s2 and cached.
    private static JoinPoint.StaticPart showDoubleSplashADPoint;
    private static Annotation showDoubleSplashADAnnotation;
    private GMSplashADManager splashAdManager;
    // Package-visible because SplashLoadCallback and SplashAdListener read it. It is created only
    // when a second ad is first requested.
    GMSplashADManager doubleSplashAdManager;
    // Set just before each loadAd, so the load-success report can send the time elapsed since
    // then.
    long loadStartTime = 0;
    // ecpmReported and clickReported limit each load to one eCPM report and one click report,
    // however often the callbacks fire.
    boolean ecpmReported = false;
    boolean clickReported = false;
    // adClicked and paused together tell a dismissal caused by leaving through an ad apart from a
    // normal one. onPause, onResume and both dismiss handlers read them.
    boolean adClicked = false;
    boolean paused = false;
    // Set by the first ad's dismissal while the user is away after a click. onResume consumes it
    // to show the second ad at that point.
    boolean pendingDoubleAd = false;

    static {
        initAspectJoinPoints();
    }

    private static void initAspectJoinPoints() {
        Factory factory = new Factory("HotSplashActivity.java", HotSplashActivity.class);
        showDoubleSplashADPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showDoubleSplashAD", "com.elvivan.scan.entrance.activity.HotSplashActivity", "", "", "", "void"), 225);
    }

    // Example: the first ad is skipped with the double-splash preference on, so true plus the
    // preference leads to s2. If the second ad is skipped, it passes false and the activity
    // finishes. The first ad also finishes the activity when the preference is off.
    final void proceedAfterSplash(boolean secondSplashViewCreated) {
        if (secondSplashViewCreated && AppPrefs.isDoubleSplashADShow()) {
            s2();
        } else {
            finish();
        }
    }

    // Woven AspectJ around advice for @AdGate; the method body runs in loadSecondSplashAd.
    @AdGate(5000L)
    private void s2() {
        try {
            JoinPoint makeJP = Factory.makeJP(showDoubleSplashADPoint, this, this);
            AdGateAspect aspect = AdGateAspect.aspectOf();
            // The closure carries the activity and the join point that the advice proceeds with.
            ProceedingJoinPoint linkClosureAndJoinPoint = new HotSplashAroundClosure(new Object[]{this, makeJP}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showDoubleSplashADAnnotation;
            if (annotation == null) {
                annotation = HotSplashActivity.class.getDeclaredMethod("s2", new Class[0]).getAnnotation(AdGate.class);
                showDoubleSplashADAnnotation = annotation;
            }
            aspect.aroundAdGate(linkClosureAndJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void loadSecondSplashAd(HotSplashActivity activity, JoinPoint joinPoint) {
        // The manager and its two callbacks are built once and reused by every later second-ad
        // request.
        if (activity.doubleSplashAdManager == null) {
            activity.doubleSplashAdManager = new GMSplashADManager(activity);
            activity.doubleSplashAdManager.setLoadCallback(new SplashLoadCallback(activity));
            activity.doubleSplashAdManager.setSplashAdListener(new SplashAdListener(activity));
        }
        // These flags are shared with the first ad. They are cleared here so the second ad gets
        // its own click report, its own eCPM report and its own pause handling.
        activity.adClicked = false;
        activity.paused = false;
        activity.ecpmReported = false;
        activity.clickReported = false;
        activity.loadStartTime = TimeUtils.getNowMills();
        // Every second-ad report passes 2 as its first argument and every first-ad report passes
        // 1. The remaining arguments follow the same per-event pattern for both ads.
        AdEventReporter.report(2, "", 2, 1, "", "");
        activity.doubleSplashAdManager.loadAd("YOUR_DOUBLE_SPLASH_AD_ID");
    }

    private void loadSplashAd() {
        if (this.splashAdManager == null) {
            this.splashAdManager = new GMSplashADManager(this);
            this.splashAdManager.setLoadCallback(new GMSplashAdLoadCallback() {
                @Override
                public void onAdLoadTimeout() {
                    LogUtils.e("\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
                }

                @Override
                public void onSplashAdLoadFail(@NonNull AdError msg) {
                    LogUtils.e(msg.toString());
                    AdEventReporter.report(1, "", 2, 4, "", "");
                    // A failed first load still goes through proceedAfterSplash with true, so the
                    // second ad can still be tried.
                    HotSplashActivity.this.proceedAfterSplash(true);
                }

                @Override
                public void onSplashAdLoadSuccess() {
                    AdEventReporter.report(1, "", 2, 2, "", AdEventReporter.elapsedSince(HotSplashActivity.this.loadStartTime));
                    // The ad layout is shown only when a loaded ad object exists to draw into
                    // adContainer.
                    if (HotSplashActivity.this.splashAdManager.getSplashAd() != null) {
                        HotSplashActivity.this.mBinding.adLayout.setVisibility(View.VISIBLE);
                        HotSplashActivity.this.splashAdManager.getSplashAd().showAd(HotSplashActivity.this.mBinding.adContainer);
                    }
                }
            });
            this.splashAdManager.setSplashAdListener(new GMSplashAdListener() {
                @Override
                public void onAdClicked() {
                    // adClicked is set on every click, but the click report is sent only once per
                    // load.
                    HotSplashActivity.this.adClicked = true;
                    if (HotSplashActivity.this.clickReported) {
                        return;
                    }
                    AdEventReporter.report(1, "", 2, 5, "", "");
                    HotSplashActivity.this.clickReported = true;
                }

                @Override
                public void onAdDismiss() {
                    LogUtils.e("\u5e7f\u544a\u6d88\u5931");
                    // Dismissed while away after a click: nothing proceeds now. The preference is
                    // recorded, and onResume later shows the second ad or opens MainActivity.
                    if (HotSplashActivity.this.paused && HotSplashActivity.this.adClicked) {
                        HotSplashActivity.this.pendingDoubleAd = AppPrefs.isDoubleSplashADShow();
                        return;
                    }
                    HotSplashActivity.this.proceedAfterSplash(true);
                }

                @Override
                public void onAdShow() {
                    LogUtils.e("\u5e7f\u544a\u5c55\u793a");
                    // A show without eCPM info reports nothing and leaves the guard open for a
                    // later show of the same load.
                    if (HotSplashActivity.this.splashAdManager.getSplashAd() != null && !HotSplashActivity.this.ecpmReported) {
                        GMAdEcpmInfo showEcpm = HotSplashActivity.this.splashAdManager.getSplashAd().getShowEcpm();
                        if (showEcpm != null) {
                            HotSplashActivity.this.ecpmReported = true;
                            AdEventReporter.report(1, showEcpm.getAdnName(), 2, 3, showEcpm.getPreEcpm(), "");
                        }
                    }
                }

                @Override
                public void onAdShowFail(@NonNull AdError msg) {
                    LogUtils.e("\u5e7f\u544a\u5c55\u793a\u5931\u8d25");
                    HotSplashActivity.this.proceedAfterSplash(true);
                }

                @Override
                public void onAdSkip() {
                    LogUtils.e("\u5e7f\u544a\u8df3\u8fc7");
                    HotSplashActivity.this.proceedAfterSplash(true);
                }
            });
        }
        this.adClicked = false;
        this.paused = false;
        this.ecpmReported = false;
        this.clickReported = false;
        this.loadStartTime = TimeUtils.getNowMills();
        AdEventReporter.report(1, "", 2, 1, "", "");
        this.splashAdManager.loadAd("YOUR_HOT_SPLASH_AD_ID");
    }

    @Override
    protected boolean hasTitleBar() {
        return !super.hasTitleBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The raw video is saved to storage, and the returned path is what the player starts.
        String saveRawResource = AppStorageDirs.saveRawResource(com.elvivan.module.common.R.raw.one_key_login, "one_key_login.mp4");
        this.mBinding.videoView.setTXVodPlayer(new VideoPlayerConfig(this));
        this.mBinding.videoView.setMute(true);
        this.mBinding.videoView.setLoop(true);
        this.mBinding.videoView.startPlay(saveRawResource);
        loadSplashAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mBinding.videoView.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
        // Leaving without a click destroys both loaded ads, because onResume reloads the first ad
        // from scratch. After a click the ads are kept so their dismissal can still be handled.
        if (!this.adClicked) {
            GMSplashADManager splashManager = this.splashAdManager;
            if (splashManager != null && splashManager.getSplashAd() != null) {
                this.splashAdManager.getSplashAd().destroy();
            }
            GMSplashADManager doubleSplashManager = this.doubleSplashAdManager;
            if (doubleSplashManager != null && doubleSplashManager.getSplashAd() != null) {
                this.doubleSplashAdManager.getSplashAd().destroy();
            }
        }
        this.mBinding.videoView.pause();
    }

    @Override
    protected void onResume() {
        // Acts only after a pause, so the first resume after onCreate does nothing extra. If an ad
        // was clicked and a second ad is pending, that ad is shown. If clicked with nothing
        // pending, MainActivity opens and this screen finishes. If not clicked, the ad layout is
        // hidden and the first ad reloads.
        if (this.paused) {
            if (this.adClicked) {
                if (this.pendingDoubleAd) {
                    this.pendingDoubleAd = false;
                    s2();
                } else {
                    navigateWithFinish("/app/entrance/MainActivity");
                }
            } else {
                this.mBinding.adLayout.setVisibility(View.GONE);
                loadSplashAd();
            }
        }
        super.onResume();
        this.mBinding.videoView.resume();
    }

    // Back is ignored while the splash ad is on screen.
    @Override
    public void onBackPressed() {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no checked exception needs declaring. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
