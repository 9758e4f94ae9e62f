/*
 * Declares the hook that Hilt installs in the fragment component.
 * Hilt_CollectionVideoFaceListFragment.inject() calls it to fill the fragment's injected members.
 */
package com.elvivan.module.common.pack_mine.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point through which {@link CollectionVideoFaceListFragment} is injected. */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = CollectionVideoFaceListFragment.class)
@GeneratedEntryPoint
public interface CollectionVideoFaceListFragmentComponent {
  /**
   * Receives the concrete fragment after the cast in inject().
   */
  void injectCollectionVideoFaceListFragment(CollectionVideoFaceListFragment fragment);
}
