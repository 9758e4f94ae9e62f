package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import y5.a_2;

@InstallIn(a_2.class)
@h6.a_2(topLevelClass = ReloadingPreviewActivity.class)
@j6.e_2
public interface ReloadingPreviewActivitySubcomponent {
    /**
     * Members-injection entry point that fills a ReloadingPreviewActivity with its bindings.
     */
    void injectReloadingPreviewActivity(ReloadingPreviewActivity reloadingPreviewActivity);
}
