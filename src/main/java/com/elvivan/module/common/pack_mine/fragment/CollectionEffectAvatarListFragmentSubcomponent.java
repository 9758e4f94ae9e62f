package com.elvivan.module.common.pack_mine.fragment;

import dagger.hilt.e_2;

import h6.a_2;

/**
 * Declares injection for CollectionEffectAvatarListFragment only.
 */
@e_2(y5.c_2.class)
@j6.e_2
@a_2(
    topLevelClass = CollectionEffectAvatarListFragment.class
)
public interface CollectionEffectAvatarListFragmentSubcomponent {
  /**
   * Takes a fragment that already exists and fills it in place.
   */
  void inject(CollectionEffectAvatarListFragment arg0);
}
