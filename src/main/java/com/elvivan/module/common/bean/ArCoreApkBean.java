package com.elvivan.module.common.bean;

import java.io.Serializable;

/**
 * Where to download the AR services APK.
 */
public class ArCoreApkBean implements Serializable {

    private String apk_file;

    public String getApk_file() {
        return apk_file;
    }

    public void setApk_file(String apk_file) {
        this.apk_file = apk_file;
    }
}
