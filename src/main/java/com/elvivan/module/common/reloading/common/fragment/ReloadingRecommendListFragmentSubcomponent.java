package com.elvivan.module.common.reloading.common.fragment;

import dagger.hilt.InstallIn;

@InstallIn(y5.c_2.class)
@h6.a_2(topLevelClass = ReloadingRecommendListFragment.class)
@j6.e_2
public interface ReloadingRecommendListFragmentSubcomponent {
    /**
     * Members-injection entry point that fills a ReloadingRecommendListFragment with its bindings.
     */
    void injectReloadingRecommendListFragment(ReloadingRecommendListFragment reloadingRecommendListFragment);
}
