/*
 * Hilt entry point installed in the fragment component that exposes the one call used to inject a
 * CallShowMyReloadingListFragment.
 */
package com.elvivan.module.common.pack_mine.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CallShowMyReloadingListFragment.class
)
public interface CallShowMyReloadingListFragmentSubcomponent {
  void injectCallShowMyReloadingListFragment(CallShowMyReloadingListFragment arg0);
}
