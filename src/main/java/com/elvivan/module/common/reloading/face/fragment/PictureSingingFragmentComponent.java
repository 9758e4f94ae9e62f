package com.elvivan.module.common.reloading.face.fragment;

import dagger.hilt.InstallIn;

import h6.a_2;

import y5.c_2;

/**
 * Entry point through which Hilt injects PictureSingingFragment.
 */
@InstallIn(c_2.class)
@a_2(topLevelClass = PictureSingingFragment.class)
@j6.e_2
public interface PictureSingingFragmentComponent {
  /**
   * Receives the concrete fragment. It is called once from injectOnce after the base class casts
   * itself.
   */
  void injectPictureSingingFragment(PictureSingingFragment pictureSingingFragment);
}
