/*
 * Dagger factory for ReloadingPresenterType3, which needs no dependencies. create() returns one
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
public final class CPresenterFactory implements Factory<ReloadingPresenterType3> {
  @Override
  public ReloadingPresenterType3 get() {
    return newInstance();
  }

  public static CPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingPresenterType3 newInstance() {
    return new ReloadingPresenterType3();
  }

  private static final class InstanceHolder {
    private static final CPresenterFactory INSTANCE = new CPresenterFactory();
  }
}
