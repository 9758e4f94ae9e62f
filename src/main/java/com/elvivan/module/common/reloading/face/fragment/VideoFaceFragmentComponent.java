/*
 * Declares the single injection method of the fragment component for VideoFaceFragment;
 * Hilt_VideoFaceFragment casts its generatedComponent() to this type and calls it from injectOnce.
 */
package com.elvivan.module.common.reloading.face.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point through which Hilt injects VideoFaceFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VideoFaceFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface VideoFaceFragmentComponent {
  void injectVideoFaceFragment(VideoFaceFragment videoFaceFragment);
}
