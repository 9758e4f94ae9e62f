/*
 * Provides ReloadingCollectionPresenter objects: create() returns the single factory kept in
 * InstanceHolder, and get() delegates to newInstance(), so no presenter is cached and each get()
 * returns a new one.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class ReloadingCollectionPresenterFactory implements Factory<ReloadingCollectionPresenter> {
  @Override
  public ReloadingCollectionPresenter get() {
    return newInstance();
  }

  public static ReloadingCollectionPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingCollectionPresenter newInstance() {
    return new ReloadingCollectionPresenter();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first call to create(), which loads InstanceHolder; every later create()
     * returns this same factory.
     */
    private static final ReloadingCollectionPresenterFactory INSTANCE = new ReloadingCollectionPresenterFactory();
  }
}
