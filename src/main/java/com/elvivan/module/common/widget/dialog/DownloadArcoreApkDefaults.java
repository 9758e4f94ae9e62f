/*
 * Holds one static no-op taking a download listener and doing nothing with it.
 */
package com.elvivan.module.common.widget.dialog;

public final class DownloadArcoreApkDefaults {

    public static void onArcoreDownloadEmpty(DownloadArcoreApkXPopup.DownloadListener listener) {}
}
