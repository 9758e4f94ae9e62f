/*
 * Declares the single injection method of the fragment component for PictureFaceFragment;
 * Hilt_PictureFaceFragment casts its generatedComponent() to this type and calls it from
 * injectOnce.
 */
package com.elvivan.module.common.reloading.face.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point through which Hilt injects PictureFaceFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PictureFaceFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PictureFaceFragmentComponent {
  void injectPictureFaceFragment(PictureFaceFragment pictureFaceFragment);
}
