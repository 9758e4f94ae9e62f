package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Produces CollectionSongPresenter.
 */
@e_2
@r_2
@s_2
public final class CollectionSongPresenterFactory implements h_2<CollectionSongPresenter> {
  @Override
  public CollectionSongPresenter get() {
    // Every call builds a new presenter.
    return newInstance();
  }

  /**
   * Always returns the same factory object.
   */
  public static CollectionSongPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionSongPresenter newInstance() {
    return new CollectionSongPresenter();
  }

  private static final class InstanceHolder {
    private static final CollectionSongPresenterFactory INSTANCE = new CollectionSongPresenterFactory();
  }
}
