/*
 * Handles the picker result for the Activity gallery-only pick. The first picked item is resolved
 * to a file path, which goes to the callback if the file exists; otherwise a toast is shown.
 */
package com.elvivan.module.common.util;

import com.blankj.utilcode.util.FileUtils;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

class ActivityGalleryCallback implements OnResultCallbackListener<LocalMedia> {
    final PictureSelectorUtil.OnResultCallback callback;

    ActivityGalleryCallback(PictureSelectorUtil.OnResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            String path = PictureSelectorUtil.getValidImagePath(result.get(0));
            if (FileUtils.isFileExists(path)) {
                // A null callback also leads to the toast, even with a valid path.
                if (callback != null) {
                    callback.onResult(path);
                    return;
                }
            }
        }
        Toaster.show("图片获取失败");
    }

    /**
     * Cancelling is silent.
     */
    @Override
    public void onCancel() {
    }
}
