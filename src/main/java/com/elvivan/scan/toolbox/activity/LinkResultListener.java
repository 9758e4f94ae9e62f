/*
 * Receives the image path chosen through PictureSelectorUtil.pickImage, logs it, and hands it to
 * the activity's convertLinkToText for compression and OCR.
 */
package com.elvivan.scan.toolbox.activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.elvivan.module.common.util.PictureSelectorUtil;

class LinkResultListener implements PictureSelectorUtil.OnResultCallback {
    final ToolsLinkToTextActivity activity;

    LinkResultListener(ToolsLinkToTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull String files) {
        LogUtils.e(files);
        activity.convertLinkToText(files);
    }
}
