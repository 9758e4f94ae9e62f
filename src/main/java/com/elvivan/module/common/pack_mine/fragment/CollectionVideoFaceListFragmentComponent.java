package com.elvivan.module.common.pack_mine.fragment;

import dagger.hilt.InstallIn;

import h6.a_2;

import j6.e_2;

/** Entry point through which {@link CollectionVideoFaceListFragment} is injected. */
@InstallIn(y5.c_2.class)
@a_2(topLevelClass = CollectionVideoFaceListFragment.class)
@e_2
public interface CollectionVideoFaceListFragmentComponent {
  /**
   * Invoked at most once per fragment instance, behind the injected flag in the base class.
   */
  void injectFragment(CollectionVideoFaceListFragment fragment);
}
