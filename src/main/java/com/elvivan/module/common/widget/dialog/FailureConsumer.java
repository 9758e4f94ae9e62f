package com.elvivan.module.common.widget.dialog;

import z6.g_2;

class FailureConsumer implements g_2<Throwable> {
    private final DownloadArcoreApkXPopup popup;

    FailureConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        popup.onDownloadFailed();
    }


}
