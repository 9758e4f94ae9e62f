/*
 * Hilt entry point in the fragment component. Hilt_ReloadingRecommendListFragment casts its
 * component to this interface and calls it to inject the fragment.
 */
package com.elvivan.module.common.reloading.common.fragment;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReloadingRecommendListFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReloadingRecommendListFragmentSubcomponent {
    void injectReloadingRecommendListFragment(ReloadingRecommendListFragment reloadingRecommendListFragment);
}
