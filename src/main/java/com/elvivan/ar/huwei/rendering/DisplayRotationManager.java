/*
 * Keeps a rotationChanged flag that is set by surface changes and by any display change, and
 * cleared by updateSessionDisplayGeometry after it passes the current rotation and the last view
 * size to the session. A caller can check isRotationChanged and make that call only when needed.
 * Display changes arrive only between registerDisplayListener and unregisterDisplayListener.
 */
package com.elvivan.ar.huwei.rendering;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.hiar.ARSession;

/**
 * Watches the display's rotation and size so the AR session is told the display geometry again
 * after a rotation or a surface change.
 */
public class DisplayRotationManager implements DisplayManager.DisplayListener {
    private final Context context;
    private final Display display;
    private boolean rotationChanged;
    private int viewWidth;
    private int viewHeight;

    public DisplayRotationManager(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager, display stays null, and the rotation sent to the session is
        // then 0.
        display = windowManager == null ? null : windowManager.getDefaultDisplay();
    }

    public void registerDisplayListener() {
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (manager != null) {
            // A null handler delivers callbacks on the looper of the calling thread.
            manager.registerDisplayListener(this, null);
        }
    }

    public void unregisterDisplayListener() {
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (manager != null) {
            manager.unregisterDisplayListener(this);
        }
    }

    public void onSurfaceChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        rotationChanged = true;
    }

    public void updateViewportRotation(int width, int height) {
        onSurfaceChanged(width, height);
    }

    public boolean isRotationChanged() {
        return rotationChanged;
    }

    public void updateSessionDisplayGeometry(ARSession session) {
        // Uses the size last passed to onSurfaceChanged; before any such call it is 0 by 0.
        int rotation = display == null ? 0 : display.getRotation();
        session.setDisplayGeometry(rotation, viewWidth, viewHeight);
        rotationChanged = false;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // A change on any display sets the flag, whatever its id and whether or not the rotation
        // changed.
        rotationChanged = true;
    }
}
