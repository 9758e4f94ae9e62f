/*
 * Dagger factory for ReloadingPresenterType2, which needs no dependencies. create() returns one
 * shared factory held in a nested class, so it is built on first use, while every get() or
 * newInstance() constructs a new presenter.
 */
package com.elvivan.module.common.reloading.face.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GPresenterFactory implements Factory<ReloadingPresenterType2> {
  @Override
  public ReloadingPresenterType2 get() {
    return newInstance();
  }

  public static GPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingPresenterType2 newInstance() {
    return new ReloadingPresenterType2();
  }

  private static final class InstanceHolder {
    private static final GPresenterFactory INSTANCE = new GPresenterFactory();
  }
}
