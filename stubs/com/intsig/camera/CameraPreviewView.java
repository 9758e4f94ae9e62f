// Stand-in for the Intsig camera SDK's preview view: a plain view that keeps the flash mode and the facing
// asked for (there is no camera behind it, see IntSigCamera).
package com.intsig.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraPreviewView extends FrameLayout {
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 2;
    private int flashMode = FLASH_AUTO;
    private boolean frontFacing;

    public CameraPreviewView(Context context) {
        super(context);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void turnLightOff() {
        flashMode = FLASH_OFF;
    }

    public void turnLightOn() {
        flashMode = FLASH_ON;
    }

    public void turnLightAuto() {
        flashMode = FLASH_AUTO;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void switchCamera() {
        frontFacing = !frontFacing;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }
}
