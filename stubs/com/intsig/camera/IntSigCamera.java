// Stand-in for the Intsig camera SDK's camera controller (a licensed native camera library that no registry
// serves). Like a device without the SDK's camera support: start() reports an error to the listener, so the
// caller takes its "camera unavailable" path; no picture is ever taken.
package com.intsig.camera;

import android.app.Activity;

import listener.CameraListener;

public class IntSigCamera {
    private final Activity activity;
    private final CameraPreviewView previewView;
    private CameraListener listener;
    private int previewWidth;
    private int previewHeight;

    public IntSigCamera(Activity activity, CameraPreviewView previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    public void setListener(CameraListener listener) {
        this.listener = listener;
    }

    /** The SDK camera cannot be opened here: the listener hears onError. */
    public void start() {
        if (listener != null) {
            listener.onError();
        }
    }

    public void resume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }

    /** Nothing is captured without an open camera. */
    public void takePicture() {
    }

    public void setPreviewWidth(int width) {
        previewWidth = width;
    }

    public void setPreviewHeight(int height) {
        previewHeight = height;
    }
}
