package com.elvivan.module.common.reloading;

import dagger.hilt.InstallIn;

@h6.a_2(topLevelClass = EffectEntranceActivity.class)
@InstallIn({y5.a_2.class})
@j6.e_2
public interface EffectEntranceActivityInjector {
    void injectEffectEntranceActivity(EffectEntranceActivity activity);
}
