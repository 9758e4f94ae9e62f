package com.elvivan.module.common.reloading;

import dagger.hilt.InstallIn;

@h6.a_2(topLevelClass = ReloadingEntranceActivity.class)
@InstallIn({y5.a_2.class})
@j6.e_2
public interface ReloadingEntranceActivityInjector {
    void injectReloadingEntranceActivity(ReloadingEntranceActivity activity);
}
