/*
 * Holds one static no-op taking a rename listener and ignoring it.
 */
package com.elvivan.module.common.widget.dialog;

public final class RenameFolderDefaults {

    public static void onRenameFolderEmpty(RenameFolderXPopup.OnRenameListener listener) {}
}
