package com.elvivan.implement_module_scanner.ui.tab.file;

import android.content.Intent;
import com.elvivan.implement_module_scanner.widget.dialog.ImportFileXPopup;

/**
 * Rows of the document tab's file-import sheet: 0 imports files through the WeChat mini program,
 * 1 lets the user pick Word, PDF or Excel files on the phone (answered in onActivityResult under
 * the tab's import request code).
 */
public class DocumentImportFileListener implements ImportFileXPopup.ItemClickListener {
    private final DocumentFragment fragment;

    public DocumentImportFileListener(DocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (position == 0) {
            fragment.openMiniProgram(1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/pdf",
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
        fragment.startActivityForResult(intent, fragment.importRequestCode);
    }
}
