/*
 * Dagger factory that builds CollectionPresenter with no arguments. Every call to get() or
 * newInstance() makes a new presenter, while create() returns a single shared factory.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionVideoFacePresenterFactory implements Factory<CollectionPresenter> {
  @Override
  public CollectionPresenter get() {
    return newInstance();
  }

  public static CollectionVideoFacePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionPresenter newInstance() {
    return new CollectionPresenter();
  }

  /**
   * This holder class defers creating the shared factory until the first call to create().
   */
  private static final class InstanceHolder {
    private static final CollectionVideoFacePresenterFactory INSTANCE = new CollectionVideoFacePresenterFactory();
  }
}
