/*
 * Hilt entry point installed in the fragment component that offers the one injection call for a
 * CollectionPictureFaceListFragment.
 */
package com.elvivan.module.common.pack_mine.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CollectionPictureFaceListFragment.class
)
public interface CollectionPictureFaceListFragmentSubcomponent {
  void injectCollectionPictureFaceListFragment(CollectionPictureFaceListFragment arg0);
}
