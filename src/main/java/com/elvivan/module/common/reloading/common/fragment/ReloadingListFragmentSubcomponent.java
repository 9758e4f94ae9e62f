/*
 * Hilt entry point in the fragment component. Hilt_ReloadingListFragment casts its component to
 * this type to inject the fragment.
 */
package com.elvivan.module.common.reloading.common.fragment;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReloadingListFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReloadingListFragmentSubcomponent {
    void injectReloadingListFragment(ReloadingListFragment reloadingListFragment);
}
