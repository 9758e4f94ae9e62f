package com.elvivan.module.common.pack_mine.fragment;

import dagger.hilt.e_2;

import h6.a_2;

/**
 * Declares injection for CollectionPictureFaceListFragment only.
 */
@e_2(y5.c_2.class)
@j6.e_2
@a_2(
    topLevelClass = CollectionPictureFaceListFragment.class
)
public interface CollectionPictureFaceListFragmentSubcomponent {
  /**
   * Takes a fragment that already exists and fills it in place.
   */
  void inject(CollectionPictureFaceListFragment arg0);
}
