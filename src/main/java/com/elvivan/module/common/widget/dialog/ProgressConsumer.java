/*
 * Progress callback for the package download, run on the main thread. It shows the progress bar
 * and tip, hides the download button so it cannot be pressed again, and sets the bar to the
 * reported progress.
 */
package com.elvivan.module.common.widget.dialog;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

class ProgressConsumer implements Consumer<rxhttp.wrapper.entity.Progress> {

    private final DownloadArcoreApkXPopup popup;

    ProgressConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(rxhttp.wrapper.entity.Progress progress) throws Throwable {
        popup.binding.updateProgress.setVisibility(View.VISIBLE);
        popup.binding.tvTips.setVisibility(View.VISIBLE);
        popup.binding.tvDownload.setVisibility(View.INVISIBLE);
        popup.binding.updateProgress.setProgress(progress.getProgress());
    }
}
