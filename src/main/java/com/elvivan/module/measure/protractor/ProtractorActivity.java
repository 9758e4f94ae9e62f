/*
 * onCreate wires the clicks and the angle listener, hides the frozen-frame image and starts the
 * back camera. From then on, every arm move reaches the two angle texts through showAngle. Locking
 * copies the current preview frame into the image view, so the picture stays still under the
 * locked arms. onDestroy releases the camera binding.
 */
package com.elvivan.module.measure.protractor;

import android.os.Bundle;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.util.concurrent.ListenableFuture;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityProtractorBinding;

import java.util.Locale;

import me.charity.core.aop.RequiresPermissions;
import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Camera protractor: the back camera's preview with a protractor over it. The user drags the two
 * arms onto the edges of an object and reads the angle; "lock" freezes the picture and the arms.
 */
@Route(path = "/measure/activity/ProtractorActivity")
public class ProtractorActivity extends BaseBindingActivity<ActivityProtractorBinding> {

    /**
     * Set asynchronously once the provider future completes, so it stays null if the screen closes
     * first or the future fails.
     */
    private ProcessCameraProvider cameraProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners(mBinding.backButton, mBinding.lockText);
        mBinding.protractorView.setOnAngleChangeListener(this::showAngle);
        mBinding.image.setVisibility(View.GONE);
        // Fills the texts before any touch; with the arms at 0 and 180 degrees this shows 180.0°
        // and 0.0°.
        showAngle(mBinding.protractorView.getAngle());
        startCamera();
    }

    private void showAngle(float angle) {
        mBinding.angleText.setText(String.format(Locale.getDefault(), "%.1f°", angle));
        // Shows the supplement: an angle of 62.5 gives 117.5°. Formatting follows the default
        // locale, so some devices show a decimal comma.
        mBinding.secondaryText.setText(String.format(Locale.getDefault(), "%.1f°", 180f - angle));
    }

    @RequiresPermissions({"android.permission.CAMERA"})
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main thread. unbindAll first leaves only this preview bound,
        // and any failure is printed and leaves the preview empty.
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(mBinding.cameraPreview.getSurfaceProvider());
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void toggleLock() {
        // The view holds the lock state; the label text, its selected state and the frozen image
        // are all derived from it here.
        boolean lock = !mBinding.protractorView.isLocked();
        mBinding.protractorView.setLocked(lock);
        mBinding.lockText.setSelected(lock);
        mBinding.lockText.setText(lock ? "解锁" : "锁定");
        if (lock) {
            // Freeze the picture on the last preview frame.
            mBinding.image.setImageBitmap(mBinding.cameraPreview.getBitmap());
            mBinding.image.setVisibility(View.VISIBLE);
        } else {
            mBinding.image.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v == mBinding.backButton) {
            finish();
        } else if (v == mBinding.lockText) {
            toggleLock();
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        super.onDestroy();
    }
}
