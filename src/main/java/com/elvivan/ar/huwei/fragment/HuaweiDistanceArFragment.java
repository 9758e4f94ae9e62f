/*
 * Hosts a Huawei AR Engine measuring view: it owns the ARSession and its world-tracking config and
 * picks one of two renderers by mode. onResume lazily creates and configures the session, resumes
 * it, then starts the display listener and GL view, relying on initView having created the
 * rotation helper; onPause and onDestroy undo this. Host calls through ArActionListener go to the
 * chosen renderer, and anchor taps reach it through a shared bounded queue. Screenshots copy the
 * GL surface into a bitmap that is saved to the album.
 */
package com.elvivan.ar.huwei.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.PixelCopy;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.toast.Toaster;
import com.huawei.hiar.ARConfigBase;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARWorldTrackingConfig;
import com.huawei.hiar.exceptions.ARCameraNotAvailableException;
import com.huawei.hiar.exceptions.ARUnavailableServiceApkTooOldException;
import com.elvivan.ar.databinding.FragmentHuaweiarBinding;
import com.elvivan.ar.huwei.rendering.DisplayRotationManager;
import com.elvivan.ar.huwei.rendering.ArMeasureRenderer;
import com.elvivan.ar.huwei.rendering.ArMeasureRenderer2;
import com.elvivan.module.common.util.AlbumUtils;

import listener.ArActionListener;

import java.util.concurrent.ArrayBlockingQueue;

import me.charity.core.aop.RequiresPermissions;
import me.charity.core.base.fragment.BaseBindingFragment;
import me.charity.core.ext.ResourceExtKt;

public class HuaweiDistanceArFragment extends BaseBindingFragment<FragmentHuaweiarBinding> implements ArActionListener {
    /**
     * Selects ArMeasureRenderer2 in initView; the value 1 selects ArMeasureRenderer instead.
     */
    private static final int MODE_TARGET = 2;
    private static final String STATE_MODE = "mode";

    private DisplayRotationManager rotationHelper;
    private ARSession arSession;
    private ARWorldTrackingConfig arConfig;
    private ArMeasureRenderer2 targetRenderer;
    private ArMeasureRenderer planeRenderer;

    /**
     * Capacity 2: once two anchor requests are waiting, further taps are dropped until entries are
     * taken out.
     */
    private ArrayBlockingQueue<Integer> anchorQueue = new ArrayBlockingQueue<>(2);
    private int mode;

    /**
     * The no-argument constructor leaves mode at 0, so a recreated fragment depends on onCreate
     * restoring the saved value.
     */
    public HuaweiDistanceArFragment(int mode) {
        super();
        this.mode = mode;
    }

    public HuaweiDistanceArFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When Android recreates the fragment, the saved mode is restored here before the view
        // exists, so the matching renderer is chosen.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(STATE_MODE, mode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_MODE, mode);
    }

    /**
     * The finally block gives the session and config to the active renderer and reports semantic
     * support even when configure throws because the service is too old.
     */
    private void configureSession(int lightingMode) {
        try {
            arConfig.setFocusMode(ARConfigBase.FocusMode.AUTO_FOCUS);
            arConfig.setSemanticMode(ARWorldTrackingConfig.SEMANTIC_TARGET | ARWorldTrackingConfig.SEMANTIC_PLANE);
            arConfig.setLightingMode(lightingMode);
            arSession.configure(arConfig);
        } catch (ARUnavailableServiceApkTooOldException e) {
            Toaster.show("Please update HuaweiARService.apk");
        } finally {
            if (this.mode == MODE_TARGET) {
                targetRenderer.setSession(arSession);
                targetRenderer.setWorldTrackingConfig(arConfig);
            } else {
                planeRenderer.setSession(arSession);
                planeRenderer.setConfig(arConfig);
            }
            reportSemanticSupport();
        }
    }

    private void reportSemanticSupport() {
        String message = "";
        // The switch matches exact values, so a device that supports both target and plane returns
        // the combined mask, falls to default and shows no toast.
        int supportedSemanticMode = arSession.getSupportedSemanticMode();
        switch (supportedSemanticMode) {
            case ARWorldTrackingConfig.SEMANTIC_NONE:
                message = "The running environment does not support the semantic mode.";
                break;
            case ARWorldTrackingConfig.SEMANTIC_PLANE:
                message = "The running environment supports only the plane semantic mode.";
                break;
            case ARWorldTrackingConfig.SEMANTIC_TARGET:
                message = "The running environment supports only the target semantic mode.";
                break;
            default:
                break;
        }
        if (!message.isEmpty()) {
            Toaster.show(message);
        }
    }


    @Override
    public void startDetection() {
        if (mode == MODE_TARGET) {
            targetRenderer.startDetection();
        } else {
            planeRenderer.startDetection();
        }
    }

    @Override
    public void addAnchor() {
        // offer never blocks; it returns false when two anchors are already queued, and that tap
        // is only logged.
        if (anchorQueue.offer(1)) {
            LogUtils.d("添加锚点队列成功");
        } else {
            LogUtils.d("添加锚点队列失败");
        }
    }

    @Override
    public void stopDetection() {
        if (mode == MODE_TARGET) {
            targetRenderer.stopDetection();
        } else {
            planeRenderer.stopDetection();
        }
    }

    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void saveScreenshot() {
        // Height is ScreenUtils.getScreenHeight() minus dp_200 in pixels; for example 2400 - 600 = 1800 at density 3.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - ResourceExtKt.getFragmentDimenPixelSize(this, me.charity.core.R.dimen.dp_200), Bitmap.Config.ARGB_8888);
        // PixelCopy on a SurfaceView needs API 24, so older devices get the failure toast without
        // copying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The Handler is created on the calling thread, so the save and the toasts run on that
            // thread's looper.
            PixelCopy.request(getBinding().b, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    if (copyResult == PixelCopy.SUCCESS) {
                        System.currentTimeMillis();
                        if (AlbumUtils.saveBitmapToAlbum(requireContext(), bitmap)) {
                            ToastUtils.showShort("保存成功");
                        } else {
                            ToastUtils.showShort("保存失败");
                        }

                    } else {
                        ToastUtils.showShort("截屏失败");
                    }
                }
            }, new Handler());
        } else {
            ToastUtils.showShort("截屏失败");
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onDestroy() {
        LogUtils.i("onDestroy start.");
        if (arSession != null) {
            arSession.stop();
            arSession = null;
        }
        if (targetRenderer != null) {
            targetRenderer.release();
        }
        if (planeRenderer != null) {
            planeRenderer.release();
        }
        super.onDestroy();
        LogUtils.i("onDestroy end.");
    }

    @Override
    public void onPause() {
        LogUtils.i("onPause start.");
        super.onPause();
        // This matches onResume: after a camera failure drops the session, the listener and GL
        // view were never resumed, so they are not paused either.
        if (arSession != null) {
            rotationHelper.unregisterDisplayListener();
            getBinding().b.onPause();
            arSession.pause();
        }
        LogUtils.i("onPause end.");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session is built once and kept across pause and resume; it is rebuilt only after
        // onDestroy or a failed resume sets it to null.
        if (arSession == null) {
            arSession = new ARSession(getContext().getApplicationContext());
            arConfig = new ARWorldTrackingConfig(arSession);
            configureSession(6);
        }
        try {
            arSession.resume();
        } catch (ARCameraNotAvailableException e) {
            Toaster.show("Camera open failed, please restart the app");
            arSession.stop();
            arSession = null;
            return;
        }
        rotationHelper.registerDisplayListener();
        getBinding().b.onResume();
    }

    @Override
    public void initView() {
        rotationHelper = new DisplayRotationManager(getContext());
        getBinding().b.setPreserveEGLContextOnPause(true);
        getBinding().b.setEGLContextClientVersion(2); // AR_Engine use OpenGL ES 2.0 to display SurfaceView.
        getBinding().b.setEGLConfigChooser(8, 8, 8, 8, 16, 0); // Set ARGB_8888 to config surface display.

        // GLSurfaceView needs the context version and config chooser set before setRenderer, and
        // setRenderer before setRenderMode; a mode other than 2 or 1 creates no renderer.
        if (this.mode == MODE_TARGET) {
            targetRenderer = new ArMeasureRenderer2(getActivity(), getContext());
            targetRenderer.setDisplayRotationManager(rotationHelper);
            targetRenderer.setQueuedActions(anchorQueue);
            targetRenderer.setPlacementMode(this.mode);
            getBinding().b.setRenderer(targetRenderer);

        } else if (this.mode == 1) {
            planeRenderer = new ArMeasureRenderer(getActivity(), getContext());
            planeRenderer.setDisplayRotationManager(rotationHelper);
            planeRenderer.setQueuedActions(anchorQueue);
            planeRenderer.setMode(this.mode);
            getBinding().b.setRenderer(planeRenderer);
        }
        // 1 is GLSurfaceView.RENDERMODE_CONTINUOUSLY, so frames are drawn repeatedly without
        // explicit render requests.
        getBinding().b.setRenderMode(1);
    }

}
