package com.elvivan.scan.toolbox.activity;

import com.blankj.utilcode.util.FileUtils;
import com.elvivan.module.common.util.PictureSelectorUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Handles the video pick: only the first item is used, and only if its path is non-null and passes
 * FileUtils.isFileExists. A cancel does nothing.
 */
class MediaResultListener implements OnResultCallbackListener<LocalMedia> {
    final ToolsLinkToTextActivity activity;

    MediaResultListener(ToolsLinkToTextActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            LocalMedia originalMedia = result.get(0);
            String path = PictureSelectorUtil.getValidImagePath(originalMedia);
            if (path != null) {
                if (FileUtils.isFileExists(path)) {
                    activity.showMessage("正在努力转换中\n请稍等哟...");
                    activity.downloadAudio(path);
                }
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
