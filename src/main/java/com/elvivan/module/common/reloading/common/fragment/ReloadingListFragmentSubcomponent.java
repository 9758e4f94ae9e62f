package com.elvivan.module.common.reloading.common.fragment;

import dagger.hilt.InstallIn;

@InstallIn(y5.c_2.class)
@h6.a_2(topLevelClass = ReloadingListFragment.class)
@j6.e_2
public interface ReloadingListFragmentSubcomponent {
    /**
     * Members-injection entry point that fills a ReloadingListFragment with its bindings.
     */
    void injectReloadingListFragment(ReloadingListFragment reloadingListFragment);
}
