package com.elvivan.module.common.reloading.effect;

import dagger.hilt.InstallIn;

import h6.a_2;

import y5.c_2;

/**
 * Entry point through which Hilt injects EffectAvatarFragment.
 */
@InstallIn(c_2.class)
@a_2(topLevelClass = EffectAvatarFragment.class)
@j6.e_2
public interface EffectAvatarFragmentComponent {
  /**
   * Receives the concrete fragment. It is called once from injectOnce after the base class casts
   * itself.
   */
  void injectEffectAvatarFragment(EffectAvatarFragment effectAvatarFragment);
}
