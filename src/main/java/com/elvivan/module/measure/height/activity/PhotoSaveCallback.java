/*
 * Handles the result of a CameraX image capture for the height-measuring activity. On failure it
 * logs the error and shows it in a toast. On success it turns the saved URI into a file path, then
 * stores a height record that pairs that path with the activity's saved height. Both branches post
 * their UI work through runOnUiThread, since the callback runs on whichever executor the capture
 * was given.
 */
package com.elvivan.module.measure.height.activity;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.blankj.utilcode.util.FfhhhmZWeTT8hZ5d8Trm;

import image.PathResolver;

public class PhotoSaveCallback implements ImageCapture.OnImageSavedCallback {
    /**
     * Used as the Context for the toast, the path lookup and the record save.
     */
    private final CameraMeasureHeightActivity activity;

    public PhotoSaveCallback(CameraMeasureHeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(@NonNull ImageCaptureException error) {
        String message = "onError:" + error;
        Log.e("PhotoSaveCallback", message, error);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
        FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("测量有点小问题咯", "2222");
        // The path is resolved on the callback's thread, and only the resulting string is handed
        // to the UI thread.
        String filePath = PathResolver.instance.getFilePathFromUri(activity, output.getSavedUri());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("测量有点小问题咯", "3333");
                // The height is read when this runnable runs, not at the moment of capture.
                CameraMeasureHeightActivity.saveHeightRecord(activity, filePath, CameraMeasureHeightActivity.getSavedHeight(activity));
            }
        });
    }
}
