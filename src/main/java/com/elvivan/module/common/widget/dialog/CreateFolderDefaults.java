/*
 * Holds one static no-op that accepts a folder-create listener and ignores it.
 */
package com.elvivan.module.common.widget.dialog;

public final class CreateFolderDefaults {

    public static void onCreateFolderEmpty(CreateFolderXPopup.FolderCreateListener listener) {}
}
