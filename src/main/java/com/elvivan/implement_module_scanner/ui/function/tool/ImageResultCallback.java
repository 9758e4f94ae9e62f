package com.elvivan.implement_module_scanner.ui.function.tool;

import presenter.LinkToTextPresenter;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.elvivan.module.common.util.PictureSelectorUtil;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.blankj.utilcode.util.FileUtils;

/**
 * Result handler for selectImage. It holds the activity so it can show loading and reach the
 * presenter.
 */
public  class ImageResultCallback implements OnResultCallbackListener<LocalMedia> {
    private final ToolsLinkToTextActivity activity;

    public ImageResultCallback(ToolsLinkToTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty selection does nothing. Otherwise only the first item is used, and
        // loading is shown once its path passes the checks.
        if (result != null && result.size() > 0) {
            String path = PictureSelectorUtil.getValidImagePath(result.get(0));
            if (path != null) {
                if (FileUtils.isFileExists(path)) {
                    activity.showLoading("正在转换中...");
                    ((LinkToTextPresenter) ToolsLinkToTextActivity.getImagePresenter(activity)).imageToContent(path);
                }
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
