// Stand-in for Sceneform ux ArFragment (com.google.ar.sceneform.ux, archived, Google maven only): an AR camera
// fragment. ARCore never runs here, so on resume it reports the device unsupported through handleSessionException
// and no session or frame is ever made.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;

public class ArFragment extends Fragment {
    private ArSceneView arSceneView;
    private PlaneDiscoveryController planeDiscoveryController;
    private boolean reported;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        arSceneView = new ArSceneView(inflater.getContext());
        planeDiscoveryController = new PlaneDiscoveryController(null);
        return arSceneView;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!reported) {
            reported = true;
            handleSessionException(new UnavailableDeviceNotCompatibleException());
        }
    }

    /** Called with each rendered frame; none are rendered here. */
    public void onUpdate(FrameTime frameTime) {
    }

    protected void handleSessionException(UnavailableException sessionException) {
    }
}
