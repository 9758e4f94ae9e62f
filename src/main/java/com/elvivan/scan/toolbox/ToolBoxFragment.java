/*
 * Tool list screen. initViews fills a RecyclerView from MaterialPresenter, and selecting a tool
 * calls jumpToItem. jumpToItem, goToCameraPage and gotoAR each wrap their work in AspectJ around
 * advice: they build a join point from a static part set up at class load, pack their arguments
 * into a closure and pass it to AdGateAspect or PermissionsAspect, which may run the matching
 * static proceed method. proceedJumpToItem reads the item's jump URL and routes to a web page, a
 * main tab, AR, a camera screen or another screen. The AR path checks membership and device AR
 * support, and offers an ARCore download when ARCore is missing.
 */
package com.elvivan.scan.toolbox;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.huawei.hiar.AREnginesApk;
import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.widget.dialog.DownloadArcoreApkXPopup;
import com.elvivan.scan.databinding.FragmentToolboxBinding;
import com.elvivan.scan.toolbox.adapter.ToolsAdapter;
import com.elvivan.scan.toolbox.presenter.MaterialPresenter;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.tencent.liteav.base.ContextUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.annotation.Annotation;
import java.util.List;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;
import me.charity.core.aop.PermissionsAspect;
import me.charity.core.aop.RequiresPermissions;

import me.charity.core.frame.decoration.SpacesItemDecoration;

import model.BannerItem;
import model.SectionInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import rxhttp.wrapper.param.RxHttp;

import toolboxcontract.MaterialContract;

@AndroidEntryPoint
@Route(path = "/app/toolbox/ToolBoxFragment")
public class ToolBoxFragment extends HiltBaseFragment<FragmentToolboxBinding, MaterialContract.MaterialContractView, MaterialPresenter> implements MaterialContract.View {
    /**
     * Static join point parts and annotation caches shared by all instances; initJoinPoints fills
     * the parts once when the class loads.
     */
    private static JoinPoint.StaticPart jumpToItemPart;
    private static Annotation jumpToItemAnnotation;
    private static JoinPoint.StaticPart goToCameraPagePart;
    private static Annotation goToCameraPageAnnotation;
    private static JoinPoint.StaticPart gotoArPart;
    private static Annotation gotoArAnnotation;
    /**
     * Created in initViews; showTools uses it, so initViews must run first.
     */
    private ToolsAdapter toolsAdapter;

    static {
        initJoinPoints();
    }

    @Override
    public void initViews() {
        getBinding().toolboxList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Selections go through jumpToItem rather than the proceed method, so the ad gate applies
        // to every tap.
        toolsAdapter = new ToolsAdapter(getContext(), new ToolsAdapter.OnToolSelectedListener() {
            @Override
            public void onToolSelected(BannerItem item) {
                jumpToItem(item);
            }
        });
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getContext(), 1);
        itemDecoration.setDividerStyle(me.charity.core.R.color.transparent, me.charity.core.R.dimen.dp_16);
        getBinding().toolboxList.addItemDecoration(itemDecoration);
        getBinding().toolboxList.setAdapter(toolsAdapter);
        // The list is requested only after the adapter is attached, because results arrive through
        // showTools, which writes to toolsAdapter.
        mPresenter.getToolList();
    }

    @Override
    public void onDestroyView2() {
        super.onDestroyView2();
        // Runs the immersion bar setup again after the base view teardown.
        getImmersionBar().init();
    }

    @Override
    public void showTools(List<SectionInfo> sections) {
        toolsAdapter.setList(sections);
    }

    @Override
    public void showRepairPhoto(String photoUrl) {
        // A null or empty URL shows a failure message and opens nothing.
        if (TextUtils.isEmpty(photoUrl)) {
            showMessage("照片修复失败");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", photoUrl);
        startActivity("/common/RepairPhotoActivity", bundle);
    }


    // Runs proceedJumpToItem through the AdGate aspect
    @AdGate
    public void jumpToItem(BannerItem commonItemBean) {
        try {
            // The join point records this fragment as both this and target, with the item as its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(jumpToItemPart, this, this, commonItemBean);
            AdGateAspect aspect = AdGateAspect.aspectOf();
            Object[] state = {this, commonItemBean, joinPoint};
            // The state array holds the fragment, the item and the join point in the order
            // JumpToItemClosure.run reads them.
            ProceedingJoinPoint proceedingJoinPoint = new JumpToItemClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = jumpToItemAnnotation;
            // The annotation is found by reflection on first use and cached in a static field, so
            // later taps skip the reflection.
            if (annotation == null) {
                annotation = ToolBoxFragment.class.getDeclaredMethod("jumpToItem", BannerItem.class)
                        .getAnnotation(AdGate.class);
                jumpToItemAnnotation = annotation;
            }
            // If the aspect proceeds, JumpToItemClosure.run calls proceedJumpToItem; if it does
            // not, this method opens nothing.
            aspect.aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable throwable) {
            // Checked throwables from the reflection or the aspect are rethrown unchanged instead
            // of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Runs proceedGoToCameraPage through the permission aspect
    @RequiresPermissions(Manifest.permission.CAMERA)
    private void goToCameraPage(String hostUrl, Bundle bundle) {
        try {
            // Same pattern as jumpToItem, using the permissions aspect and recording both the
            // route and the bundle as arguments.
            JoinPoint joinPoint = Factory.makeJP(goToCameraPagePart, this, this, hostUrl, bundle);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {this, hostUrl, bundle, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GoToCameraPageClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = goToCameraPageAnnotation;
            if (annotation == null) {
                annotation = ToolBoxFragment.class.getDeclaredMethod("goToCameraPage", String.class, Bundle.class)
                        .getAnnotation(RequiresPermissions.class);
                goToCameraPageAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Runs proceedGotoAR through the permission aspect
    @RequiresPermissions(Manifest.permission.CAMERA)
    private void gotoAR(int type) {
        try {
            // The int is boxed with Conversions.intObject because the join point and the closure
            // state hold only objects.
            JoinPoint joinPoint = Factory.makeJP(gotoArPart, this, this, Conversions.intObject(type));
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(type), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GotoArClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoArAnnotation;
            if (annotation == null) {
                annotation = ToolBoxFragment.class.getDeclaredMethod("gotoAR", int.class)
                        .getAnnotation(RequiresPermissions.class);
                gotoArAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 检测AR是否支持
     *
     * @return true，支持AR
     */
    private boolean checkArSupport() {
        // A ready Huawei AR Engine APK counts as AR support without probing ARCore.
        if (AREnginesApk.isAREngineApkReady(ContextUtils.getApplicationContext())) {
            return true;
        }
        try {
            // Constructing an ARCore Session is the probe; the session is closed at once, because
            // only whether construction throws matters.
            Session mArSession = new Session(ContextUtils.getApplicationContext());
            mArSession.close();
        } catch (UnavailableArcoreNotInstalledException e) {
            e.printStackTrace();
            requestArCoreDownload();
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

    private void requestArCoreDownload() {
        showLoading("");
        // The request is tied to the fragment's lifecycle through RxLife, and both handlers hide
        // the loading shown above.
        RxHttp.get("/index/Statisticalquantity/arcore")
                .asResponse(ArCoreApkBean.class)
                .to(RxLife.to(this))
                .subscribe(this::showArCorePopup, this::handleArCoreError);
    }

    private void showArCorePopup(ArCoreApkBean apkBean) throws Throwable {
        hideLoading();
        DownloadArcoreApkXPopup arcoreApkXPopup = new DownloadArcoreApkXPopup(getContext());
        arcoreApkXPopup.setArCoreApkBean(apkBean);
        // The popup cannot be dismissed with back or an outside touch, and it is destroyed when
        // dismissed.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(arcoreApkXPopup)
                .show();
    }

    private void handleArCoreError(Throwable throwable) throws Throwable {
        ToastUtils.showShort(throwable.getMessage());
        hideLoading();
    }

    private static void initJoinPoints() {
        // Builds each static join point part once, from a description of the method's signature.
        Factory factory = new Factory("ToolBoxFragment.java", ToolBoxFragment.class);
        jumpToItemPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "jumpToItem", "com.elvivan.scan.toolbox.ToolBoxFragment", "com.elvivan.scan.bean.ToolCommonBean", "commonItemBean", "", "void"), 92);
        goToCameraPagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToCameraPage", "com.elvivan.scan.toolbox.ToolBoxFragment", "java.lang.String:android.os.Bundle", "hostUrl:bundle", "", "void"), 163);
        gotoArPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoAR", "com.elvivan.scan.toolbox.ToolBoxFragment", "int", "type", "", "void"), 169);
    }

    static final void proceedJumpToItem(ToolBoxFragment toolBoxFragment, BannerItem bannerItem, JoinPoint joinPoint) {
        // needJump 2 opens the jump URL in a web view, and 1 treats the URL as an app route
        // carried in query parameters; any other value does nothing.
        if (bannerItem.getNeedJump() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("url", bannerItem.getJumpUrl());
            toolBoxFragment.startActivity("/mine/WebViewActivity", bundle);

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

            // Without a routePath, a toast is shown and nothing is opened.
            if (TextUtils.isEmpty(routePath)) {
                ToastUtils.showShort("数据异常");
                return;
            }

            // Non-members are sent to the VIP center before any AR handling.
            if (routePath.equals("/ar/ARActivity") && !AppPrefs.isMember()) {
                toolBoxFragment.startActivity("/common/mine/VipCenterActivity");
                return;
            }
            Bundle bundle = new Bundle();
            // The route /all/all ignores the other parameters and opens the main activity on tab
            // 3.
            if (routePath.equals("/all/all")) {
                bundle.putInt("tabPos", 3);
                toolBoxFragment.startActivity("/app/entrance/MainActivity", bundle);
                return;
            }
            if (routePath.equals("/ar/ARActivity")) {
                // A missing type defaults to 1, while type=2 calls gotoAR(2); a non-numeric type
                // makes Integer.parseInt throw NumberFormatException.
                toolBoxFragment.gotoAR(!TextUtils.isEmpty(type) ? Integer.parseInt(type) : 1);
                return;
            }
            // Each optional parameter is copied into the bundle only when non-empty; for example,
            // tabPosition=2 and type=3 give an int tabPos of 2 and an int type of 3.
            if (!TextUtils.isEmpty(tabPosition)) {
                bundle.putInt("tabPos", Integer.parseInt(tabPosition));
            }
            if (!TextUtils.isEmpty(mReloadingTabId)) {
                // This id is stored in AppPrefs rather than in the bundle.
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
                // Boolean.parseBoolean treats anything other than a case-insensitive true as
                // false.
                bundle.putBoolean("isGoToModelList", Boolean.parseBoolean(isGoToModelList));
            }
            // Camera routes go through goToCameraPage so that they pass the camera-permission
            // aspect; for example, routePath=/common/camera takes this path.
            if (routePath.equals("/ar/ARActivity") || routePath.equals("/measure/CameraMeasureHeightActivity") || routePath.equals("/common/camera")) {
                toolBoxFragment.goToCameraPage(routePath, bundle);
            } else {
                toolBoxFragment.startActivity(routePath, bundle);
            }
        }
    }

    static final void proceedGoToCameraPage(ToolBoxFragment toolBoxFragment, String routePath, Bundle bundle, JoinPoint joinPoint) {
        // Called from GoToCameraPageClosure once the aspect proceeds; it opens the route with the
        // bundle prepared earlier.
        toolBoxFragment.startActivity(routePath, bundle);
    }

    static final void proceedGotoAR(ToolBoxFragment toolBoxFragment, int type, JoinPoint joinPoint) {
        // Membership is checked here before the AR support probe. If the probe fails, nothing
        // opens apart from what checkArSupport itself shows.
        if (!AppPrefs.isMember()) {
            toolBoxFragment.startActivity("/common/mine/VipCenterActivity");
            return;
        }
        if (toolBoxFragment.checkArSupport()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            toolBoxFragment.startActivity("/ar/ARActivity", bundle);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable is thrown as-is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
