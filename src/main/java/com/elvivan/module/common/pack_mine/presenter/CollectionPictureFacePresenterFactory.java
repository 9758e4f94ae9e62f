/*
 * Dagger factory that constructs MyCollectionPresenter with no arguments. Calling get() or
 * newInstance() creates a new presenter each time, and create() returns one shared factory.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionPictureFacePresenterFactory implements Factory<MyCollectionPresenter> {
  @Override
  public MyCollectionPresenter get() {
    return newInstance();
  }

  public static CollectionPictureFacePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCollectionPresenter newInstance() {
    return new MyCollectionPresenter();
  }

  /**
   * This holder keeps the shared factory and creates it on the first call to create().
   */
  private static final class InstanceHolder {
    private static final CollectionPictureFacePresenterFactory INSTANCE = new CollectionPictureFacePresenterFactory();
  }
}
