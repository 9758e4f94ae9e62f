/*
 * Hosts a GLSurfaceView that draws an AR session through one of two renderers picked by mode: 2
 * uses huaweiRenderer and 1 builds arCoreRenderer. onResume creates the Session once, configures
 * it, hands session and config to the active renderer, then resumes the session, rotation tracker
 * and surface; onPause pauses them and onDestroy closes the session and releases the renderers.
 * setupGlSurface must have run before a session resumes, because onResume and onPause use
 * displayRotationHelper and the renderer it creates. Photo, clear and anchor requests are
 * forwarded to the renderer, with anchors passed through a small queue shared with it. The
 * permission-guarded capture copies the surface into a bitmap and hands it to PixelCopyCallback.
 */
package com.elvivan.ar.arcore.fragment;

import contract.ArCoreView;

import app.realm.ToastHelper;

import android.Manifest;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.PixelCopy;

import com.blankj.utilcode.util.LogUtils;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.huawei.hiar.exceptions.ARUnavailableServiceApkTooOldException;
import com.elvivan.ar.databinding.FragmentHuaweiarBinding;
import com.elvivan.implement_module_scanner.widget.dialog.ArCoreUpdateXPopup;

import app.ar.DisplayGeometryTracker;
import app.ui.ResourceExtKt;

import java.lang.annotation.Annotation;
import java.util.concurrent.ArrayBlockingQueue;

import screen.ScreenUtils;

import me.charity.core.R;
import me.charity.core.base.fragment.BaseBindingFragment;

import renderer.HuaweiRenderer;
import renderer.ArCoreRenderer;

import permission.NeedPermissions;
import permission.PermissionAspect;

import closure.TakePhotoClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArCoreFragment extends BaseBindingFragment<FragmentHuaweiarBinding> implements ArCoreView {
    /**
     * Taken from session.getConfig() in onResume, edited in configureSession and passed to the
     * renderer.
     */
    public Config config;
    /**
     * Null until onResume creates one; set back to null on destroy or a failed resume, so the next
     * onResume builds a new one.
     */
    public Session session;
    public DisplayGeometryTracker displayRotationHelper;
    /**
     * Holds at most two pending anchor requests; a third request while two are queued is dropped.
     */
    public ArrayBlockingQueue<Integer> anchorQueue = new ArrayBlockingQueue<>(2);
    /**
     * onResume reconfigures an existing session only while this is false.
     */
    public boolean configured = true;
    public ArCoreUpdateXPopup updateDialog;
    /**
     * Kept in the saved instance state so a recreated fragment picks the same renderer.
     */
    public int mode;
    public HuaweiRenderer huaweiRenderer;
    public ArCoreRenderer arCoreRenderer;
    public static final int HUAWEI_MODE = 2;
    private static final String STATE_MODE = "mode";

    // Woven permission check: the aspect runs captureScreen once the permissions are granted.
    @NeedPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void eUU6L5hJmWMtZFcRUcI5() {
        try {
            // Builds the runtime join point from the static part prepared in the static
            // initializer, with this fragment as both caller and target.
            JoinPoint joinPoint = Factory.makeJP(takePhotoJoinPoint, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The closure state is the fragment plus the join point, the same two arguments
            // captureScreen takes.
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new TakePhotoClosure(closureState)
                    .linkClosureAndJoinPoint(69648);
            // The annotation is read by reflection only on the first call, then reused from the
            // static cache.
            Annotation annotation = takePhotoAnnotation;
            if (annotation == null) {
                annotation = ArCoreFragment.class.getDeclaredMethod("eUU6L5hJmWMtZFcRUcI5")
                        .getAnnotation(NeedPermissions.class);
                takePhotoAnnotation = annotation;
            }
            aspect.checkPermissions(proceedingJoinPoint, (NeedPermissions) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only ends the flow here, and checked
            // throwables from the aspect or reflection propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void requestPhoto() {
       // Only mode 2 goes to the Huawei renderer; every other value goes to arCoreRenderer.
       if (mode==HUAWEI_MODE){
           huaweiRenderer.capturePhoto();
       }else {
           arCoreRenderer.capturePhoto();
       }
    }

    @Override
    public void removeAll() {
        if (mode==HUAWEI_MODE){
            huaweiRenderer.removeAll();
        }else {
            arCoreRenderer.removeAll();
        }
    }

    @Override
    public void addAnchor() {
        // offer returns false instead of waiting when the queue is full, so the request is just
        // logged as failed.
        if (anchorQueue.offer(1)) {
            LogUtils.d("添加锚点队列成功");
        } else {
            LogUtils.d("添加锚点队列失败");
        }
    }


    /**
     * Asks for environmental HDR lighting, automatic depth only where the session supports it, no
     * instant placement and both plane orientations, then applies the config.
     */
    public final void configureSession(int flag) {
        try {
            config.setLightEstimationMode(Config.LightEstimationMode.ENVIRONMENTAL_HDR);
            if (session.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) {
                config.setDepthMode(Config.DepthMode.AUTOMATIC);
            } else {
                config.setDepthMode(Config.DepthMode.DISABLED);
            }
            config.setInstantPlacementMode(Config.InstantPlacementMode.DISABLED);
            config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL);
            session.configure(config);
            configured = true;
        } catch (ARUnavailableServiceApkTooOldException exp) {
            showUpdateDialog();
        } finally {
            if (mode == HUAWEI_MODE) {
                huaweiRenderer.setSession(session);
                huaweiRenderer.setConfig(config);
            } else {
                arCoreRenderer.setSession(session);
                arCoreRenderer.setConfig(config);
            }
            afterConfigure();
        }
    }

    public final void afterConfigure() {
    }

    /**
     * The no-argument constructor leaves mode at 0 until setMode or restored state sets it.
     */
    public ArCoreFragment(int mode) {
        this.mode = mode;
    }

    public ArCoreFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved mode wins on recreation; with no saved value the current field stays as the
        // default.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(STATE_MODE, mode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_MODE, mode);
    }

    public final void showUpdateDialog() {
        updateDialog = new ArCoreUpdateXPopup(getContext());
        // The right button toasts and finishes the host activity, so the AR screen cannot be used
        // without updating.
        updateDialog.setOnMessageClickListener(new ArCoreUpdateXPopup.OnMessageClickListener() {
            @Override
            public void onRightButtonClick() {
                ToastHelper.show("当前版本不更新，无法使用该功能");
                ArCoreFragment.this.requireActivity().finish();
            }
        });
    }

    @Override
    public void setupGlSurface() {
        displayRotationHelper = new DisplayGeometryTracker(getContext());
        // Requests an OpenGL ES 2 context kept across pauses, with 8-bit RGBA, a 16-bit depth
        // buffer and no stencil.
        getBinding().glSurfaceView.setPreserveEGLContextOnPause(true);
        getBinding().glSurfaceView.setEGLContextClientVersion(2);
        getBinding().glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // Both renderers share the same rotation tracker and anchor queue so addAnchor and
        // pause/resume reach whichever one is active.
        if (mode == HUAWEI_MODE) {
            huaweiRenderer = new HuaweiRenderer(getActivity(), getContext());
            huaweiRenderer.setDisplayRotationHelper(displayRotationHelper);
            huaweiRenderer.setAnchorQueue(anchorQueue);
            huaweiRenderer.setMode(mode);
            getBinding().glSurfaceView.setRenderer(huaweiRenderer);
        } else if (mode == 1) {
            arCoreRenderer = new ArCoreRenderer(getActivity(), getContext());
            arCoreRenderer.setDisplayRotationHelper(displayRotationHelper);
            arCoreRenderer.setAnchorQueue(anchorQueue);
            arCoreRenderer.setMode(mode);
            getBinding().glSurfaceView.setRenderer(arCoreRenderer);
        }
        getBinding().glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

    }

    @Override
    public void onDestroy() {
        LogUtils.i("onDestroy start.");
        // The session is closed before the renderers are released.
        if (session != null) {
            session.close();
            session = null;
        }
        if (huaweiRenderer != null) {
            huaweiRenderer.release();
        }
        if (arCoreRenderer != null) {
            arCoreRenderer.release();
        }
        super.onDestroy();
        LogUtils.i("onDestroy end.");
    }

    @Override
    public void onPause() {
        LogUtils.i("onPause start.");
        super.onPause();
        // Nothing is paused when no session was ever created; the tracker and surface stop before
        // the session, the reverse of onResume.
        if (session != null) {
            displayRotationHelper.onPause();
            getBinding().glSurfaceView.onPause();
            session.pause();
        }
        LogUtils.i("onPause end.");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Creation failures only toast and leave session null.
        if (session == null) {
            try {
                session = new Session(getContext().getApplicationContext());
            } catch (UnavailableArcoreNotInstalledException exc) {
                ToastHelper.show("请安装ARCore");
            } catch (UnavailableApkTooOldException exc) {
                ToastHelper.show("请升级ARCore");
            } catch (UnavailableSdkTooOldException exc) {
                ToastHelper.show("请更新ARCore");
            } catch (UnavailableDeviceNotCompatibleException exc) {
                ToastHelper.show("设备不支持");
            }
            // With no session the tracker and surface are not resumed.
            if (session == null) {
                return;
            }
            config = session.getConfig();
            // A new session is configured once here, so the configured check below normally skips.
            configureSession(6);
        }

        if (!configured) {
            configureSession(6);
        }

        // Any exception from resume, not just camera errors, takes the recovery path.
        try {
            session.resume();
        } catch (Exception e) {
            ToastHelper.show("Camera open failed, please restart the app");
            // Closing and dropping the session makes the next onResume create and configure a new one.
            session.close();
            session = null;
            return;
        }
        // The tracker and surface resume only after the session is running.
        displayRotationHelper.onResume();
        getBinding().glSurfaceView.onResume();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
    /**
     * Cached NeedPermissions annotation, filled on the first permission-guarded call.
     */
    public static Annotation takePhotoAnnotation;
    public static JoinPoint.StaticPart takePhotoJoinPoint;

    static {
        initTakePhotoJoinPoint();
    }

    /**
     * Records a method-execution signature for takePhoto; the resulting static part feeds every
     * runtime join point built in eUU6L5hJmWMtZFcRUcI5.
     */
    public static void initTakePhotoJoinPoint() {
        Factory factory = new Factory("ArCoreFragment.java", ArCoreFragment.class);
        takePhotoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "takePhoto", "com.elvivan.ar.arcore.fragment.ArCoreFragment", "", "", "", "void"), 249);
    }

    public static final void captureScreen(ArCoreFragment arCorefragment, JoinPoint joinPoint) {
        // The height leaves out the dp_200 dimension, e.g. a 1080x2340 screen with dp_200 at 600
        // px gives a 1080x1740 ARGB_8888 bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - ResourceExtKt.fragmentDimen(arCorefragment, R.dimen.dp_200), Bitmap.Config.ARGB_8888);
        // The copy runs asynchronously; new Handler() binds the callback to the calling thread's
        // looper, so this must run on a thread that has one.
        PixelCopy.request(arCorefragment.getBinding().glSurfaceView, createBitmap, new ArCoreFragment$PixelCopyCallback(arCorefragment, createBitmap), new Handler());
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable escapes.
        throw (T) thrown;
    }
}
