/*
 * Error callback for the package download: any throwable, whatever its type, ends in the popup's
 * onDownloadFailed, which shows a toast, notifies the listener and dismisses.
 */
package com.elvivan.module.common.widget.dialog;

import io.reactivex.rxjava3.functions.Consumer;

class FailureConsumer implements Consumer<Throwable> {
    private final DownloadArcoreApkXPopup popup;

    FailureConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        popup.onDownloadFailed();
    }


}
