package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import y5.a_2;

@InstallIn(a_2.class)
@h6.a_2(topLevelClass = SetCallShowPayActivity.class)
@j6.e_2
public interface SetCallShowPayActivitySubcomponent {
    /**
     * Members-injection entry point that fills a SetCallShowPayActivity with its bindings.
     */
    void injectSetCallShowPayActivity(SetCallShowPayActivity setCallShowPayActivity);
}
