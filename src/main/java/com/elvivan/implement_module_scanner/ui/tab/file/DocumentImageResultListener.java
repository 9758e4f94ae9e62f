/*
 * Takes the picture selector's result, adds each picture's path to the fragment's importedPaths,
 * and routes to an editor with those paths and the document-scan function id. The real path is
 * used when present, otherwise the selector's own path. With exactly one path the bundle also
 * carries isSingle and goes to the single-page editor; otherwise it goes to the multi-page editor.
 */
package com.elvivan.implement_module_scanner.ui.tab.file;

import android.os.Bundle;
import android.text.TextUtils;
import app.ui.ArouterHost;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import java.util.ArrayList;

/**
 * Pictures picked from the album for the document tab: one opens the single-page editor, more
 * open the multi-page editor (as pictures imported from WeChat do).
 */
public class DocumentImageResultListener implements OnResultCallbackListener<LocalMedia> {
    private final DocumentFragment fragment;

    public DocumentImageResultListener(DocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            String path = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
            fragment.importedPaths.add(path);
        }
        // No paths means no navigation.
        if (fragment.importedPaths.isEmpty()) return;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imagePaths", fragment.importedPaths);
        bundle.putInt("PARAM_FUNCTION_ID", CameraExActivity.TYPE_SCAN_DOCUMENT);
        // The count is taken over the fragment's importedPaths as a whole, not only over this
        // result.
        if (fragment.importedPaths.size() == 1) {
            bundle.putBoolean("isSingle", true);
            ArouterHost.navigate(fragment.requireActivity(), "/scanner/fragment/PicEditActivity", bundle, false);
        } else {
            ArouterHost.navigate(fragment.requireActivity(), "/scanner/fragment/PicEditMutipleNewActivity", bundle, false);
        }
    }

    @Override
    public void onCancel() {
    }
}
