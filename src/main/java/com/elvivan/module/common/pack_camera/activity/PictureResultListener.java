/*
 * Receives PictureSelector's gallery result for CameraActivity and routes the picked images by the
 * activity's capture type. It reads the activity's package-private captureType, ocrMode and
 * countModel and calls its editor methods. Picked items are first normalised to paths through
 * PictureSelectorUtil.
 */
package com.elvivan.module.common.pack_camera.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.PictureSelectorUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Gallery selection result callback
 */
class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

    final CameraActivity activity;

    PictureResultListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> medias) {
        if (!FileUtils.isFileExists(medias.get(0).getPath())) {
            return;
        }
        ArrayList<String> imagePaths = new ArrayList<>();
        for (LocalMedia item : medias) {
            imagePaths.add(PictureSelectorUtil.getValidImagePath(item));
        }

        // For type 2 the membership check runs before any routing, so non-members never reach an
        // editor.
        if (activity.captureType == CameraActivity.CAPTURE_TYPE_MUTIPLE && !AppPrefs.isMember()) {
            activity.startActivity("/common/mine/VipCenterActivity");
            return;
        }
        // Type 0 and single-page OCR open the single editor. Type 3 needs a count model, and type
        // 4 uses only the first path.
        if (activity.captureType == 0 || (activity.captureType == CameraActivity.CAPTURE_TYPE_MUTIPLE && activity.ocrMode == 1)) {
            activity.openSingleEditor(imagePaths);
        } else if (activity.captureType == 3) {
            if (activity.countModel == null) {
                ToastUtils.showShort("请先选择计数模型");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePaths", imagePaths);
            bundle.putInt("modelType", activity.countModel.id);
            activity.startActivity("/autocount/PicEditCountActivity", bundle);
        } else if (activity.captureType == 4) {    //面积测量界面
            Bundle bundle = new Bundle();
            bundle.putString("imagePath", imagePaths.get(0));
            activity.startActivity("/measure/AreaPhotoActivity", bundle);
        } else {
            // Type 1 and multi-page OCR queue all picks through processGalleryImages, which
            // replaces the activity's queue.
            activity.processGalleryImages(imagePaths);
        }
    }

    @Override
    public void onCancel() {

    }
}
