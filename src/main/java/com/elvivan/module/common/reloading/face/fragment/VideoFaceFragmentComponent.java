package com.elvivan.module.common.reloading.face.fragment;

import dagger.hilt.InstallIn;

import h6.a_2;

import y5.c_2;

/**
 * Entry point through which Hilt injects VideoFaceFragment.
 */
@InstallIn(c_2.class)
@a_2(topLevelClass = VideoFaceFragment.class)
@j6.e_2
public interface VideoFaceFragmentComponent {
  /**
   * Called once from injectOnce, after the base class casts itself.
   */
  void injectVideoFaceFragment(VideoFaceFragment videoFaceFragment);
}
