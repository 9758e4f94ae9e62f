/*
 * Success callback for the package download: it checks that the saved file reads as a package. If
 * it does, installation starts and the popup reports success and closes; otherwise it takes the
 * failure path.
 */
package com.elvivan.module.common.widget.dialog;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

import io.reactivex.rxjava3.functions.Consumer;

class InstallApkConsumer implements Consumer<String> {

    private final DownloadArcoreApkXPopup popup;
    InstallApkConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(String filePath) throws Throwable {
        File file = new File(filePath);
        if(AppUtils.getApkInfo(file) != null){
            AppUtils.installApp(filePath);
            if (popup.listener != null) popup.listener.onSuccess();
            popup.dismiss();
        }else{
            popup.onDownloadFailed();
        }
    }

}
