/*
 * Hilt entry point installed in the fragment component that declares how a
 * CollectionPictureSingingListFragment gets injected.
 */
package com.elvivan.module.common.pack_mine.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CollectionPictureSingingListFragment.class
)
public interface CollectionPictureSingingListFragmentSubcomponent {
  void injectCollectionPictureSingingListFragment(CollectionPictureSingingListFragment arg0);
}
