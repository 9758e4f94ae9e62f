package com.elvivan.module.common.widget.dialog;

import com.blankj.utilcode.util.d;

import java.io.File;

import z6.g_2;

class InstallApkConsumer implements g_2<String> {

    private final DownloadArcoreApkXPopup popup;
    InstallApkConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(String filePath) throws Throwable {
        File file = new File(filePath);
        if(d.b(file) != null){
            d.I(filePath);
            popup.o();
        }else{
            popup.onDownloadFailed();
        }
    }

}
