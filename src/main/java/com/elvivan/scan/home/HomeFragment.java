/*
 * Shows the home screen: header shortcuts, a looping banner and two four-column tool grids, which
 * the presenter fills through the HomeContract.View callbacks. Header clicks go to onClick, and
 * banner and tool taps go to jumpToItem. Both pass through the AdGate around advice before
 * handleClick or handleToolItemClick opens another screen by route path. Camera and AR routes then
 * go through goToCameraPage or gotoAR, which pass the camera permission advice first. Each
 * intercepted method packs its arguments into a state array whose order must match the casts in
 * its closure class.
 */
package com.elvivan.scan.home;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hiar.AREnginesApk;
import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.bean.BannerBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.widget.dialog.DownloadArcoreApkXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.FragmentHomeBinding;
import com.elvivan.scan.home.adapter.HomeBannerAdapter;
import com.elvivan.scan.home.adapter.HomeToolsAdapter;
import com.elvivan.scan.home.presenter.HomePresenter;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.tencent.liteav.base.ContextUtils;
import com.zhpan.bannerview.BannerViewPager;

import contract.HomeContract;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.annotation.Annotation;
import java.util.List;

import model.BannerItem;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;
import me.charity.core.aop.PermissionsAspect;
import me.charity.core.aop.RequiresPermissions;
import me.charity.core.frame.decoration.GridSpaceItemDecoration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import rxhttp.wrapper.param.RxHttp;

@Route(path = "/app/home/HomeFragment")
@AndroidEntryPoint
public class HomeFragment extends HiltBaseFragment<FragmentHomeBinding, HomeContract.View, HomePresenter> implements HomeContract.View {

    /**
     * Static join point parts and lazily cached annotations, one pair per intercepted method. The
     * static initializer fills the parts once, and each annotation is filled on its method's first
     * call.
     */
    private static JoinPoint.StaticPart jumpToItemPart;
    private static Annotation jumpToItemAnnotation;
    private static JoinPoint.StaticPart goToCameraPagePart;
    private static Annotation goToCameraPageAnnotation;
    private static JoinPoint.StaticPart onClickPart;
    private static Annotation onClickAnnotation;
    private static JoinPoint.StaticPart gotoArPart;
    private static Annotation gotoArAnnotation;

    /**
     * Created in setupToolLists. showFirstToolList and showSecondToolList use them directly, so
     * presenter results must not arrive before that setup has run.
     */
    private HomeBannerAdapter bannerAdapter;
    private HomeToolsAdapter firstToolsAdapter;
    private HomeToolsAdapter secondToolsAdapter;

    static {
        initJoinPoints();
    }

    // Static join point descriptions used by the woven aspect calls below.
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        // Parameter types and names are given colon-separated in matching order, as in
        // hostUrl:bundle for goToCameraPage.
        jumpToItemPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "jumpToItem", "com.elvivan.scan.home.HomeFragment",
                        "model.BannerItem", "bannerItem", "", "void"), 117);
        goToCameraPagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToCameraPage", "com.elvivan.scan.home.HomeFragment",
                        "java.lang.String:android.os.Bundle", "hostUrl:bundle", "", "void"), 188);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.elvivan.scan.home.HomeFragment", "android.view.View", "v", "",
                        "void"), 219);
        gotoArPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoAR", "com.elvivan.scan.home.HomeFragment", "int", "type", "", "void"),
                244);
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void showBanners(List<BannerBean> bannerBeanList) {
        // Hands the raw BannerBean list to the pager. Page taps later read these same items back
        // by position.
        getBinding().bannerViewPager.refreshData(bannerBeanList);
    }

    @Override
    public void showFirstToolList(List<BannerItem> bannerItemList) {
        firstToolsAdapter.setList(bannerItemList);
    }

    @Override
    public void showSecondToolList(List<BannerItem> bannerItemList) {
        secondToolsAdapter.setList(bannerItemList);
    }

    @Override
    public void initViews() {
        super.initViews();
        // statusBarDarkFont(false) keeps the status bar icons light, and titleBar has ImmersionBar
        // pad consTop clear of the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(getBinding().consTop)
                .init();

        // The ids of these views are exactly the ones handleClick dispatches on.
        setOnClickListener(getBinding().topSearch, getBinding().ivVip, getBinding().ivScanMeasure,
                getBinding().ivScanMeasureSquare, getBinding().ivScanMeasurePic, getBinding().ivScanCount);
        // Both setups must run before the three presenter loads below, because their callbacks
        // fill these adapters.
        setupBanner();
        setupToolLists();
        mPresenter.loadFeatured();
        mPresenter.loadBanners();
        mPresenter.loadRecommend();
    }

    /**
     * Checks AR support in order. A ready Huawei AR Engine answers true without touching ARCore;
     * otherwise an ARCore Session is opened and closed at once purely as a test. Missing ARCore
     * starts fetching its download info and returns false. An outdated APK or SDK returns false
     * with only a stack trace, and an incompatible device shows a toast and returns false. Any
     * false result leaves launchArIfVip without navigating.
     */
    private boolean isArAvailable() {
        // 1) Huawei
        if (AREnginesApk.isAREngineApkReady(ContextUtils.getApplicationContext())) {
            return true;
        }
        // 2) Google
        try {
            Session session = new Session(ContextUtils.getApplicationContext());
            session.close();
        } catch (UnavailableArcoreNotInstalledException e) {
            // 未安装
            e.printStackTrace();
            // The download dialog appears later, once the request completes, while false is
            // returned right away.
            fetchArCoreApkInfo();
            return false;
        } catch (UnavailableApkTooOldException e) {
            e.printStackTrace();
            return false;
        } catch (UnavailableSdkTooOldException e) {
            e.printStackTrace();
            return false;
        } catch (UnavailableDeviceNotCompatibleException e) {
            e.printStackTrace();
            ToastUtils.showLong("设备不支持AR");
            return false;
        }
        return true;
    }

    /**
     * 去服务器请求arcore服务的下载包信息
     */
    private void fetchArCoreApkInfo() {
        //获取arcore下载信息
        showLoading("");
        RxHttp.get("/index/Statisticalquantity/arcore")
                .asResponse(ArCoreApkBean.class)
                .to(RxLife.to(this))
                .subscribe(s -> showArCoreDownloadDialog(s),
                        e -> handleArCoreInfoError(e)
                );
    }

    @Override
    @AdGate
    public void onClick(@NonNull View v) {
        // Runs handleClick through the aspect's around advice.
        try {
            // The join point carries this as both the this object and the target, with v as its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            AdGateAspect aspect = AdGateAspect.aspectOf();
            // The order (fragment, view, join point) matches the casts in OnClickClosure.run.
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OnClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // Looked up by reflection on the first click and then cached. Two threads racing here
            // would both store the same annotation.
            if (annotation == null) {
                annotation = HomeFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(AdGate.class);
                onClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions from the advice or from the reflection lookup are rethrown
            // unchanged without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only through OnClickClosure. The camera shortcuts open the camera route with tabPos
     * 2 for the picture-measure view and 3 for the count view. The two AR shortcuts pass type 1
     * and type 2 to gotoAR, and any other id does nothing.
     */
    static final void handleClick(HomeFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.top_search) {
            fragment.startActivity("/common/document/DocumentSearchActivity");
        } else if (id == R.id.iv_vip) {
            fragment.startActivity("/common/mine/VipCenterActivity");
        } else if (id == R.id.iv_scan_measure_pic) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", 2);
            fragment.startActivity("/common/camera", bundle);
        } else if (id == R.id.iv_scan_count) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", 3);
            fragment.startActivity("/common/camera", bundle);
        } else if (id == R.id.iv_scan_measure) {
            fragment.gotoAR(1);
        } else if (id == R.id.iv_scan_measure_square) {
            fragment.gotoAR(2);
        }
    }

    private void showArCoreDownloadDialog(ArCoreApkBean bean) throws Throwable {
        hideLoading();
        // The popup can't be dismissed by back press or by touching outside, and it is destroyed
        // when dismissed, so each fetch builds a new one.
        DownloadArcoreApkXPopup downloadArcoreApkXPopup = new DownloadArcoreApkXPopup(getContext());
        downloadArcoreApkXPopup.setArCoreApkBean(bean);
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(downloadArcoreApkXPopup)
                .show();
    }

    private void handleArCoreInfoError(Throwable e) throws Throwable {
        // Shows the throwable's message as a toast, then clears the loading state set by
        // fetchArCoreApkInfo.
        ToastUtils.showShort(e.getMessage());
        hideLoading();
    }


    private void setupBanner() {
        bannerAdapter = new HomeBannerAdapter();
        // An auto-playing, looping pager with corner radius 20, whose page taps are routed to
        // jumpToItem.
        getBinding().bannerViewPager.setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorSlideMode(0)
                .setIndicatorStyle(4)
                .setRoundCorner(20)
                .setIndicatorGravity(0)
                .setIndicatorSliderColor(requireContext().getResources().getColor(com.elvivan.module.common.R.color.white), requireContext().getResources().getColor(com.elvivan.module.common.R.color.c_3799FF))
                .setAdapter(bannerAdapter)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        // Converts the tapped BannerBean into a BannerItem so banner taps follow
                        // the same AdGate check and routing as tool taps. The id is narrowed to
                        // int by a cast.
                        BannerBean bannerBean = (BannerBean) getBinding().bannerViewPager.getData().get(position);
                        BannerItem bannerItem = new BannerItem();
                        bannerItem.setId((int) bannerBean.getId());
                        bannerItem.setImage(bannerBean.getImage());
                        bannerItem.setJumpUrl(bannerBean.getUrl());
                        bannerItem.setNeedJump(bannerBean.getNeed_jump());
                        jumpToItem(bannerItem);
                    }
                })
                .create();
    }


    private void setupToolLists() {
        // Both grids use four columns with dp_16 spacing and send taps to jumpToItem, so tool
        // items and banners share one routing path.
        firstToolsAdapter = new HomeToolsAdapter(requireContext(), new HomeToolsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BannerItem toolItemBean) {
                jumpToItem(toolItemBean);
            }
        });
        getBinding().rvFeature.setAdapter(firstToolsAdapter);
        getBinding().rvFeature.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        getBinding().rvFeature.addItemDecoration(new GridSpaceItemDecoration(requireContext(), me.charity.core.R.dimen.dp_16));

        secondToolsAdapter = new HomeToolsAdapter(requireContext(), new HomeToolsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BannerItem toolItemBean) {
                jumpToItem(toolItemBean);
            }
        });
        getBinding().rvRecommend.setAdapter(secondToolsAdapter);
        getBinding().rvRecommend.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        getBinding().rvRecommend.addItemDecoration(new GridSpaceItemDecoration(requireContext(), me.charity.core.R.dimen.dp_16));
    }

    @AdGate
    public void jumpToItem(BannerItem bannerItem) {
        // Runs handleToolItemClick through the aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(jumpToItemPart, this, this, bannerItem);
            AdGateAspect aspect = AdGateAspect.aspectOf();
            // The order (fragment, item, join point) matches the casts in JumpToItemClosure.run.
            Object[] state = {this, bannerItem, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new JumpToItemClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = jumpToItemAnnotation;
            if (annotation == null) {
                annotation = HomeFragment.class.getDeclaredMethod("jumpToItem", BannerItem.class)
                        .getAnnotation(AdGate.class);
                jumpToItemAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only through JumpToItemClosure. A needJump of 2 opens the jump URL in the web view.
     * A needJump of 1 treats the URL as a URI whose query parameters name an in-app route and its
     * extras. Any other value does nothing.
     */
    static final void handleToolItemClick(HomeFragment fragment, BannerItem bannerItem, JoinPoint joinPoint) {
        if (bannerItem.getNeedJump() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("url", bannerItem.getJumpUrl());
            fragment.startActivity("/mine/WebViewActivity", bundle);
        } else if (bannerItem.getNeedJump() == 1) {
            Uri uri = Uri.parse(bannerItem.getJumpUrl());
            String routePath = uri.getQueryParameter("routePath");
            String tabPosition = uri.getQueryParameter("tabPosition");
            String isGoToModelList = uri.getQueryParameter("isGoToModelList");
            String type = uri.getQueryParameter("type");
            String effectType = uri.getQueryParameter("effectType");
            String videoUrl = uri.getQueryParameter("videoUrl");
            String videoCover = uri.getQueryParameter("videoCover");
            String mReloadingTabId = uri.getQueryParameter("mReloadingTabId");
            // A URL without routePath stops here with an error toast.
            if (TextUtils.isEmpty(routePath)) {
                ToastUtils.showShort("数据异常");
                return;
            }
            // Non-members are sent to the VIP center here, before gotoAR would ask for the camera
            // permission.
            if (routePath.equals("/ar/ARActivity") && !AppPrefs.isMember()) {
                fragment.startActivity("/common/mine/VipCenterActivity");
                return;
            }
            Bundle bundle = new Bundle();
            // The all route ignores every other parameter and reopens the main screen on tab 3.
            if (routePath.equals("/all/all")) {
                bundle.putInt("tabPos", 3);
                fragment.startActivity("/app/entrance/MainActivity", bundle);
                return;
            }
            if (routePath.equals("/ar/ARActivity")) {
                // A missing type defaults to 1, and a non-numeric type makes parseInt throw
                // NumberFormatException.
                fragment.gotoAR(TextUtils.isEmpty(type) ? 1 : Integer.parseInt(type));
                return;
            }
            // Only non-empty parameters become extras. For example,
            // routePath=/common/camera&tabPosition=1&type=2 gives tabPos 1 and type 2, then goes
            // through goToCameraPage. The numeric fields throw NumberFormatException on
            // non-numbers.
            if (!TextUtils.isEmpty(tabPosition)) {
                bundle.putInt("tabPos", Integer.parseInt(tabPosition));
            }
            // This value goes to preferences, not to the bundle, and is stored before any
            // permission check in goToCameraPage.
            if (!TextUtils.isEmpty(mReloadingTabId)) {
                AppPrefs.setMReloadingTabId(Long.parseLong(mReloadingTabId));
            }
            if (!TextUtils.isEmpty(videoCover)) {
                bundle.putString("videoCover", videoCover);
            }
            if (!TextUtils.isEmpty(videoUrl)) {
                bundle.putString("videoUrl", videoUrl);
            }
            if (!TextUtils.isEmpty(type)) {
                bundle.putInt("type", Integer.parseInt(type));
            }
            if (!TextUtils.isEmpty(effectType)) {
                bundle.putInt("effectType", Integer.parseInt(effectType));
            }
            if (!TextUtils.isEmpty(isGoToModelList)) {
                bundle.putBoolean("isGoToModelList", Boolean.parseBoolean(isGoToModelList));
            }
            // Routes that use the camera go through goToCameraPage so the camera permission advice
            // runs first, while other routes open directly.
            if (routePath.equals("/ar/ARActivity") || routePath.equals("/measure/CameraMeasureHeightActivity") || routePath.equals("/common/camera")) {
                fragment.goToCameraPage(routePath, bundle);
            } else {
                fragment.startActivity(routePath, bundle);
            }
        }
    }

    @RequiresPermissions("android.permission.CAMERA")
    private void goToCameraPage(String routePath, Bundle bundle) {
        // Runs startActivityWithBundle through the permission aspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(goToCameraPagePart, this, this, routePath, bundle);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // The order (fragment, route, bundle, join point) matches the casts in
            // StartActivityClosure.run.
            Object[] state = {this, routePath, bundle, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new StartActivityClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = goToCameraPageAnnotation;
            if (annotation == null) {
                annotation = HomeFragment.class.getDeclaredMethod("goToCameraPage", String.class, Bundle.class)
                        .getAnnotation(RequiresPermissions.class);
                goToCameraPageAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The last step of goToCameraPage, reached through StartActivityClosure.
     */
    static final void startActivityWithBundle(HomeFragment fragment, String routePath, Bundle bundle, JoinPoint joinPoint) {
        fragment.startActivity(routePath, bundle);
    }

    @RequiresPermissions("android.permission.CAMERA")
    private void gotoAR(int type) {
        // Runs launchArIfVip through the permission aspect.
        try {
            // type is boxed for the join point and the state array, and GotoArClosure unboxes it
            // again.
            JoinPoint joinPoint = Factory.makeJP(gotoArPart, this, this, Conversions.intObject(type));
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(type), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GotoArClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoArAnnotation;
            if (annotation == null) {
                annotation = HomeFragment.class.getDeclaredMethod("gotoAR", int.class)
                        .getAnnotation(RequiresPermissions.class);
                gotoArAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached through GotoArClosure after the permission advice. Non-members go to the VIP center.
     * Members open the AR screen with the type extra only if isArAvailable returns true; otherwise
     * they stay here while that check shows its toast or download dialog.
     */
    static final void launchArIfVip(HomeFragment fragment, int type, JoinPoint joinPoint) {
        if (!AppPrefs.isMember()) {
            fragment.startActivity("/common/mine/VipCenterActivity");
            return;
        }
        if (fragment.isArAvailable()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.startActivity("/ar/ARActivity", bundle);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast compiles and
        // the original throwable, checked or not, is thrown as is. The declared return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
