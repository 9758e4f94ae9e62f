/*
 * Dagger factory that produces MyCollectionSpecialPresenter through its no-argument constructor.
 * Each get() or newInstance() call builds a new presenter, while create() always gives back the
 * same factory instance.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionPictureSingingPresenterFactory implements Factory<MyCollectionSpecialPresenter> {
  @Override
  public MyCollectionSpecialPresenter get() {
    return newInstance();
  }

  public static CollectionPictureSingingPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCollectionSpecialPresenter newInstance() {
    return new MyCollectionSpecialPresenter();
  }

  /**
   * The holder idiom defers building the shared factory until create() first needs it.
   */
  private static final class InstanceHolder {
    private static final CollectionPictureSingingPresenterFactory INSTANCE = new CollectionPictureSingingPresenterFactory();
  }
}
