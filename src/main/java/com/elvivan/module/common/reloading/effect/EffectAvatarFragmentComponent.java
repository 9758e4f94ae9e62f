/*
 * Declares the one injection method of the fragment component for EffectAvatarFragment;
 * Hilt_EffectAvatarFragment casts its generatedComponent() to this type in injectOnce and calls it
 * on first attach.
 */
package com.elvivan.module.common.reloading.effect;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point through which Hilt injects EffectAvatarFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EffectAvatarFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EffectAvatarFragmentComponent {
  void injectEffectAvatarFragment(EffectAvatarFragment effectAvatarFragment);
}
