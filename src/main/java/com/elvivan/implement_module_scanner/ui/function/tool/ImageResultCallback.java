package com.elvivan.implement_module_scanner.ui.function.tool;

import presenter.LinkToTextPresenter;

import callback.ResultListener;

import mediautil.LocalMediaUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import files.FileUtils;

/**
 * Result handler for selectImage. It holds the activity so it can show loading and reach the
 * presenter.
 */
public  class ImageResultCallback implements ResultListener<LocalMedia> {
    private final ToolsLinkToTextActivity activity;

    public ImageResultCallback(ToolsLinkToTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty selection does nothing. Otherwise only the first item is used, and
        // loading is shown before its path is checked.
        if (result != null && result.size() > 0) {
            activity.showLoading("正在转换中...");
            String path = LocalMediaUtils.getPath(result.get(0));
            if (path != null) {
                if (FileUtils.isValidFile(path)) {
                    ((LinkToTextPresenter) ToolsLinkToTextActivity.getImagePresenter(activity)).imageToContent(path);
                }
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
