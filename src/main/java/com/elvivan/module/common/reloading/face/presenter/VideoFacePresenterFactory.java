/*
 * Dagger factory for ReloadingPresenterType1, which needs no dependencies. create() returns one
 * shared factory held in a nested class, so it is built on first use, while every get() or
 * newInstance() constructs a new presenter for each injection.
 */
package com.elvivan.module.common.reloading.face.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoFacePresenterFactory implements Factory<ReloadingPresenterType1> {
  @Override
  public ReloadingPresenterType1 get() {
    return newInstance();
  }

  public static VideoFacePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingPresenterType1 newInstance() {
    return new ReloadingPresenterType1();
  }

  private static final class InstanceHolder {
    private static final VideoFacePresenterFactory INSTANCE = new VideoFacePresenterFactory();
  }
}
