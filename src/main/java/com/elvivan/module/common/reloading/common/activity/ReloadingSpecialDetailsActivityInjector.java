package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import y5.a_2;

@h6.a_2(topLevelClass = ReloadingSpecialDetailsActivity.class)
@InstallIn({a_2.class})
@j6.e_2
public interface ReloadingSpecialDetailsActivityInjector {
    void injectReloadingSpecialDetailsActivity(ReloadingSpecialDetailsActivity activity);
}
