package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import y5.a_2;

@InstallIn(a_2.class)
@h6.a_2(topLevelClass = ReloadingPictureMakingActivity.class)
@j6.e_2
public interface ReloadingPictureMakingActivitySubcomponent {
    /**
     * Members-injection entry point that fills a ReloadingPictureMakingActivity with its bindings.
     */
    void injectReloadingPictureMakingActivity(ReloadingPictureMakingActivity reloadingPictureMakingActivity);
}
