/*
 * Holds one static no-op that accepts a file-create listener and ignores it.
 */
package com.elvivan.module.common.widget.dialog;

public final class CreateFileFolderDefaults {

    public static void onCreateFileFolderEmpty(CreateFileFolderXPopup.FileCreateListener listener) {}
}
