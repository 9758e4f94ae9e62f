/*
 * Hosts the app's five-slot bottom navigation over a ViewPager2 and runs the startup checks.
 * onCreate finishes every activity except the newest, builds the tabs, and then requests version
 * and membership data. A non-member is always sent to the member center, with a coupon flag on the
 * first launch of each day, and the interstitial ad loads on return; a member gets the ad at once.
 * Tab clicks go through the AdGate around advice, which proceeds via MainClickClosure into
 * onClickTab. New intents can open a document, show a popup or switch tabs.
 */
package com.elvivan.scan.entrance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.elvivan.gromore.GMInterstitialFullADManager;
import com.elvivan.module.common.bean.AppVersionBean;
import com.elvivan.module.common.bean.SchemeInfoBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.LoginHelper;
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup;
import com.elvivan.module.common.widget.dialog.BackAdXPopup;
import com.elvivan.module.common.widget.dialog.BaiduCountFreeXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityMainBinding;
import com.elvivan.scan.entrance.presenter.StartupPresenter;
import com.lxj.xpopup.core.BasePopupView;

import contract.StartupContract;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import me.charity.core.adapter.InnerPagerState2Adapter;
import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * APP主界面
 */
@AndroidEntryPoint
@Route(path = "/app/entrance/MainActivity")
public class MainActivity extends MainHiltActivity<ActivityMainBinding, StartupContract.View, StartupPresenter>
        implements StartupContract.StartupView, Utils.OnAppStatusChangedListener {

    /**
     * Static part of the onClick join point. It is built once at class load and combined with each
     * click's runtime values by Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Caches onClick's AdGate annotation after the first reflective lookup, so later clicks skip
     * getDeclaredMethod.
     */
    private static Annotation onClickAnnotation;

    /** APP自定义传参 */
    @Autowired(name = "schemeInfoBean")
    SchemeInfoBean mSchemeInfoBean;

    @Override
    protected boolean hasTitleBar() {
        // Inverts the base class's answer, so this screen's title-bar setting is the opposite of
        // BaseMvpActivity's default.
        return !super.hasTitleBar();
    }

    @Override
    public void onLoginSuccess() {
        LoginHelper.syncLoginState(this);
        // Refetches membership after login, so onUserInfoLoaded can run checkLogin again with
        // fresh data.
        mPresenter.getMember();
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean data) {
        // Stored first because checkLogin reads its conditions back from AppPrefs.
        AppPrefs.applyUserInfo(true, data);
        checkLogin();
    }

    /**
     * Index of the selected slot, 0 to 4. Only selectTab sets it, and the back key reads it to
     * choose between returning home and showing the exit dialog.
     */
    private int currentTab;
    private InnerPagerState2Adapter pagerAdapter;
    /**
     * Replaced by each loadInterstitialAd call; showInterstitialAd reads the ad from whichever
     * manager is current.
     */
    private GMInterstitialFullADManager fullAdManager;

    /** 进入会员中心的次数 */
    private int memberCenterLaunches;

    /**
     * Created at the end of checkMemberAndInit and reused as the exit dialog's content, so
     * showExitDialog relies on it being set by then.
     */
    private BackAdXPopup backAdPopup;

    @Override
    @AdGate
    public void onClick(@NonNull View v) {
        // 点击经由切面处理后再执行 onClickTab
        try {
            // Each click gets its own JoinPoint, with this activity as both this and target and v
            // as the single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            AdGateAspect aspect = AdGateAspect.aspectOf();
            Object[] closureState = {this, v, joinPoint};
            // The state array order (activity, view, join point) must match the indexes
            // MainClickClosure.run reads.
            ProceedingJoinPoint proceedingJoinPoint = new MainClickClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // Lazy lookup; if two threads race, the reflective lookup only runs twice and stores
            // the same annotation.
            if (annotation == null) {
                annotation = MainActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(AdGate.class);
                onClickAnnotation = annotation;
            }
            // onClickTab runs only if the advice proceeds through the supplied join point.
            aspect.aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, escape onClick even though onClick
            // declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.blankj.utilcode.util.ActivityUtils.finishAllActivitiesExceptNewest();
        // Tabs are built before the member check, because that check may immediately launch
        // another activity on top.
        initTabs();
        checkMemberAndInit();
    }

    private void checkMemberAndInit() {
        mPresenter.checkVersion();
        mPresenter.getMember();

        // Creates the temporary document directory when it is missing and leaves an existing one
        // in place.
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(AppStorageDirs.getDocumentTempDir());

        // Non-members always go to the member center first; members load the interstitial ad
        // straight away.
        if (!AppPrefs.isMember()) {
            String lastDate = AppPrefs.getTodayDate();
            String todayDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"));

            Bundle args = new Bundle();
            // The coupon flag is set when no date is stored or the stored yyyyMMdd string differs
            // from today's. Today's date is saved immediately, so later launches on the same day
            // send an empty bundle.
            if (TextUtils.isEmpty(lastDate) || !lastDate.equals(todayDate)) {
                args.putBoolean("isShowCouponLayout", true);
                AppPrefs.setTodayDate(todayDate);
            }

            memberCenterLaunches++;

            Intent intent = new Intent(this, MemberCenterActivity.class);
            intent.putExtras(args);
            // The result callback loads the interstitial ad, so non-members see it only after
            // returning from the member center.
            mStartActivityLauncher.launch(intent, this::onMemberCenterResult);
        } else {
            loadInterstitialAd();
        }

        // Created after either branch, so the exit dialog has its content whatever the membership
        // state.
        backAdPopup = new BackAdXPopup(this);
    }

    private void initTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(getFragment("/app/home/HomeFragment"));
        fragmentList.add(getFragment("/app/document/DocumentFragment"));
        // Slot 2 is a blank placeholder. The scan button opens the camera route instead, and the
        // placeholder keeps pager positions equal to tab indexes 0 to 4.
        fragmentList.add(new Fragment());
        fragmentList.add(getFragment("/app/toolbox/ToolBoxFragment"));
        fragmentList.add(getFragment("/app/mine/MineFragment"));

        pagerAdapter = new InnerPagerState2Adapter(this);
        pagerAdapter.setFragmentList(fragmentList);

        // Swiping is disabled, so pages change only through switchTab.
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays retained and switching tabs does
        // not recreate fragment views.
        mBinding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        // Both the tab and its animation view are registered, and onClickTab treats the two ids of
        // each pair identically.
        bindClickListeners(
                mBinding.tabHome, mBinding.lottieHome, mBinding.tabDocument, mBinding.lottieDocument,
                mBinding.tabScan,
                mBinding.lottieScan, mBinding.tabTools, mBinding.lottieTools, mBinding.tabMine, mBinding.lottieMine
        );
        switchTab(0, 0);

        // Balanced by the unregister call in onDestroy.
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(this);
    }

    private void onMemberCenterResult(ActivityResult result) {
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a non-home tab returns to home; back on home shows the exit dialog instead of
        // finishing. The key event is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTab != 0) {
                switchTab(0, -1);
            } else {
                showExitDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each extra is handled independently, so one intent can open a document, show a popup and
        // switch tabs together.
        SchemeInfoBean scheme = (SchemeInfoBean) intent.getSerializableExtra("schemeInfoBean");
        if (scheme != null) {
            handleScheme(scheme);
        }

        String currentId = intent.getStringExtra("currentId");
        if (!TextUtils.isEmpty(currentId)) {
            Bundle args = new Bundle();
            args.putString("currentId", currentId);
            startActivity("/common/document/DocumentDetailActivity", args);
        }

        // A missing extra defaults to -1; only the value 1 shows the popup.
        int data = intent.getIntExtra("data", -1);
        if (data == 1) {
            BaiduCountFreeXPopup baiduCountFreeXPopup = new BaiduCountFreeXPopup(this);
            new com.lxj.xpopup.XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(baiduCountFreeXPopup)
                    .show();
        }

        // A missing extra yields -1, which leaves the current tab unchanged.
        int tabPos = intent.getIntExtra("tabPos", -1);
        if (tabPos != -1) {
            switchTab(tabPos, -1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void handleScheme(SchemeInfoBean scheme) {
    }

    private void loadInterstitialAd() {
        fullAdManager = new GMInterstitialFullADManager(this);
        // Display is triggered from the cached callback rather than the load callback, so the ad
        // is shown only once its content is cached.
        fullAdManager.loadAd(new GMInterstitialFullAdLoadCallback() {

            @Override
            public void onInterstitialFullAdLoad() {
                // 插屏广告加载成功
            }

            @Override
            public void onInterstitialFullCached() {
                // 展示广告
                showInterstitialAd();
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
            }
        });
        fullAdManager.setAdUnitId("YOUR_AD_UNIT_ID");
    }

    /** 展示广告 */
    private void showInterstitialAd() {
        // Shows the ad only when the manager holds one and it reports ready; otherwise nothing
        // happens.
        if (fullAdManager.getAd() != null) {
            if (fullAdManager.getAd().isReady()) {
                fullAdManager.getAd().showAd(this);
            }
        }
    }

    private void showExitDialog() {
        new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        backAdPopup.loadAd();
                    }
                })
                .asCustom(backAdPopup)
                .show();
    }

    /**
     * Reached only when the AdGate advice proceeds. The scan pair opens the camera route without
     * changing the selected tab, and any other id matches no branch and does nothing.
     */
    static final void onClickTab(MainActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.tab_home || id == R.id.lottie_home) {
            activity.switchTab(0, -1);
            return;
        }

        if (id == R.id.tab_document || id == R.id.lottie_document) {
            activity.switchTab(1, -1);
            return;
        }

        if (id == R.id.tab_scan || id == R.id.lottie_scan) {
            activity.startActivity("/common/camera");
            return;
        }

        if (id == R.id.tab_tools || id == R.id.lottie_tools) {
            activity.switchTab(3, -1);
            return;
        }

        if (id == R.id.tab_mine || id == R.id.lottie_mine) {
            activity.switchTab(4, -1);
        }

    }

    /**
     * Pages without animation, marks exactly one tab as selected and records the index; with pos 2
     * the blank placeholder page is shown.
     */
    private void selectTab(int pos) {
        mBinding.viewPager.setCurrentItem(pos, false);
        mBinding.tabHome.setSelected(pos == 0);
        mBinding.tabDocument.setSelected(pos == 1);
        mBinding.tabScan.setSelected(pos == 2);
        mBinding.tabTools.setSelected(pos == 3);
        mBinding.tabMine.setSelected(pos == 4);
        currentTab = pos;
    }

    @Override
    public void showAppUpdate(AppVersionBean data) {
        if (!data.isNewVersion()) {
            AppUpdateXPopup appUpdateXPopup = new AppUpdateXPopup(this);
            appUpdateXPopup.setUpdateInfo(data);
            // The update popup ignores back presses and outside touches, so it can only be closed
            // from within the popup.
            new com.lxj.xpopup.XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(appUpdateXPopup)
                    .show();
        }
    }

    /**
     * Only positions 0 to 4 select a tab; any other value, such as -1, leaves the screen
     * unchanged.
     */
    public void switchTab(int pos, int subPos) {
        if (pos == 0) {
            selectTab(0);
        } else if (pos == 1) {
            selectTab(1);
        } else if (pos == 2) {
            selectTab(2);
        } else if (pos == 3) {
            selectTab(3);
        } else if (pos == 4) {
            selectTab(4);
        }
    }

    private void checkLogin() {
        // The forced login runs only when prefs report both membership and tourist status;
        // otherwise nothing happens.
        if (AppPrefs.isMember() && AppPrefs.isTourist()) {
            Bundle args = new Bundle();
            args.putBoolean("isForceLogin", true);

            // One-key login is tried first when it is available; otherwise the login screen opens
            // with isForceLogin set.
            if (LoginHelper.isOneKeyLoginAvailable()) {
                showMessage("请稍后");
                LoginHelper.startOneKeyLogin(this, false, new LoginHelper.LoginCallback() {
                    @Override
                    public void onResult(int code, @Nullable String token) {
                        // Code -1 and any unlisted code open the login screen. 6000, logged as a
                        // token success, closes the auth page and exchanges the token through
                        // oneClickLogin. 6002, logged as a user cancel, only closes the page.
                        // Loading is hidden on every path except -1.
                        if (code == -1) {
                            startActivity("/app/entrance/LoginActivity", args);
                        } else if (code == 6000) {
                            LogUtils.e("极光认证token获取成功");
                            hideLoading();
                            JVerificationInterface.dismissLoginAuthActivity();
                            mPresenter.oneClickLogin(token);
                        } else if (code == 6002) {
                            LogUtils.e("用户取消获取loginToken");
                            hideLoading();
                            JVerificationInterface.dismissLoginAuthActivity();
                        } else {
                            hideLoading();
                            startActivity("/app/entrance/LoginActivity", args);
                        }
                    }

                    @Override
                    public void onCancel(int code, @Nullable String desc) {
                        // Only cancel code 2 hides the loading indicator; other codes leave it as
                        // it is.
                        if (code == 2) {
                            hideLoading();
                        }
                    }
                });
            } else {
                startActivity("/app/entrance/LoginActivity", args);
            }
        }
    }

    /**
     * Called through the app status listener registered in initTabs; this callback and
     * onForeground only log.
     */
    @Override
    public void onBackground(Activity topActivity) {
        LogUtils.d("应用进入后台");
    }

    @Override
    public void onForeground(Activity topActivity) {
        LogUtils.d("应用回到前台");
    }

    static {
        // The join point must be ready at class load, before any onClick call reads
        // onClickJoinPoint.
        initAspectJoinPoints();
    }

    private static void initAspectJoinPoints() {
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        // Describes onClick's signature: a single View parameter named v and a void return. makeJP
        // later pairs this description with each click's runtime values.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elvivan.scan.entrance.activity.MainActivity", "android.view.View", "v", "", "void"), 222);
    }

    /** 不声明地重新抛出受检异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
