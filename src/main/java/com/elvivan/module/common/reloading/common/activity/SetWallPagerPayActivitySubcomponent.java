package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import y5.a_2;

@InstallIn(a_2.class)
@h6.a_2(topLevelClass = SetWallPagerPayActivity.class)
@j6.e_2
public interface SetWallPagerPayActivitySubcomponent {
    /**
     * Members-injection entry point that fills a SetWallPagerPayActivity with its bindings.
     */
    void injectSetWallPagerPayActivity(SetWallPagerPayActivity setWallPagerPayActivity);
}
