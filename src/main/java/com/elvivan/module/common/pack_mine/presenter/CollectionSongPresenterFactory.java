/*
 * Dagger factory for CollectionSongPresenter that uses its no-argument constructor. Both get() and
 * newInstance() return a new presenter on each call, and create() returns one shared factory.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionSongPresenterFactory implements Factory<CollectionSongPresenter> {
  @Override
  public CollectionSongPresenter get() {
    return newInstance();
  }

  public static CollectionSongPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionSongPresenter newInstance() {
    return new CollectionSongPresenter();
  }

  /**
   * The shared factory is created lazily, when create() first accesses this holder.
   */
  private static final class InstanceHolder {
    private static final CollectionSongPresenterFactory INSTANCE = new CollectionSongPresenterFactory();
  }
}
