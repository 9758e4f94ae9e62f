/*
 * Takes the video picker's result and hands the first selected item's path to the activity for
 * audio extraction.
 */
package com.elvivan.implement_module_scanner.ui.function.tool;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.elvivan.module.common.util.PictureSelectorUtil;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.blankj.utilcode.util.FileUtils;

public class VideoResultCallback implements OnResultCallbackListener<LocalMedia> {
    private final ToolsLinkToTextActivity activity;

    public VideoResultCallback(ToolsLinkToTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty selection does nothing. Loading appears once the path passes the checks,
        // and processVideo repeats the file check.
        if (result != null && result.size() > 0) {
            // The same path helper used for images is applied to the video item.
            String path = PictureSelectorUtil.getValidImagePath(result.get(0));
            if (path != null) {
                if (FileUtils.isFileExists(path)) {
                    activity.showLoading("正在转换中...");
                    // handleVideoPath calls processVideo; the loading shown just above is cleared
                    // by showResult, showError or the extraction failure callback.
                    ToolsLinkToTextActivity.handleVideoPath(activity, path);
                }
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
