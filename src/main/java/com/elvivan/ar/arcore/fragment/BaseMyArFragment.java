/*
 * Shared base for the AR measuring fragments. It binds to the host ARActivity, computes the
 * crosshair point that subclasses hit-test, decides which hits are usable, and turns AR session
 * setup failures into toasts. The ArActionListener actions are empty here and are overridden by
 * subclasses.
 */
package com.elvivan.ar.arcore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Point;
import com.google.ar.core.Trackable;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.sceneform.ux.ArFragment;
import com.elvivan.ar.activity.ARActivity;

import listener.ArActionListener;

import me.charity.core.R;
import me.charity.core.ext.ResourceExtKt;

public abstract class BaseMyArFragment extends ArFragment implements ArActionListener {

    /**
     * Crosshair in screen pixels, set in onCreateView; both are 0 until then.
     */
    protected float centerX = 0;
    protected float centerY = 0;
    protected ARActivity activity;

    /**
     * A hit counts when it lands inside a plane's detected polygon, or on a feature point for
     * which ARCore estimated a surface orientation.
     */
    protected boolean isValidHit(Trackable trackable, HitResult hit) {
        boolean planeHit = (trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(hit.getHitPose()));
        boolean pointHit = (trackable instanceof Point && ((Point) trackable).getOrientationMode() == Point.OrientationMode.ESTIMATED_SURFACE_NORMAL);
        return planeHit || pointHit;
    }

    @Override
    public void handleSessionException(UnavailableException sessionException) {
        String message;
        if (sessionException instanceof UnavailableArcoreNotInstalledException) {
            message = "请安装ARCore";
        } else if (sessionException instanceof UnavailableApkTooOldException) {
            message = "请升级ARCore";
        } else if (sessionException instanceof UnavailableSdkTooOldException) {
            message = "请升级app";
        } else if (sessionException instanceof UnavailableDeviceNotCompatibleException) {
            message = "当前设备不支持AR";
        } else {
            message = "未能创建AR会话,请查看机型适配,arcore版本与系统版本";
        }
        ToastUtils.showShort(message);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The cast requires the host to be an ARActivity; any other host throws
        // ClassCastException.
        activity = (ARActivity) getActivity();
        if (activity != null) {
            activity.showControls();
        }
        // centerY is half of ScreenUtils.getScreenHeight() minus the dp_138 dimension, so the centre sits above that
        // band.
        centerX = 1f * ScreenUtils.getScreenWidth() / 2;
        centerY = 1f * (ScreenUtils.getScreenHeight() - ResourceExtKt.getFragmentDimenPixelSize(this, R.dimen.dp_138)) / 2;

        return view;
    }


    @Override
    public void onTapArena() {

    }

    @Override
    public void undoLastPoint() {

    }

    @Override
    public void removeLastPoint() {

    }

    @Override
    public void saveScreenshot() {

    }

}
