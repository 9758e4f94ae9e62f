package com.elvivan.module.common.widget.dialog;

import android.view.View;

import z6.g_2;

class ProgressConsumer implements g_2<g9.g_2> {

    private final DownloadArcoreApkXPopup popup;

    ProgressConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(g9.g_2 progress) throws Throwable {
        popup.binding.f.setVisibility(View.VISIBLE);
        popup.binding.e.setVisibility(View.VISIBLE);
        popup.binding.d.setVisibility(View.INVISIBLE);
        popup.binding.f.setProgress(progress.b());
    }
}
