package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Produces MyCollectionPresenter, the presenter the picture-face list takes.
 */
@e_2
@r_2
@s_2
public final class CollectionPictureFacePresenterFactory implements h_2<MyCollectionPresenter> {
  @Override
  public MyCollectionPresenter get() {
    // Every call builds a new presenter.
    return newInstance();
  }

  /**
   * Always returns the same factory object.
   */
  public static CollectionPictureFacePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCollectionPresenter newInstance() {
    return new MyCollectionPresenter();
  }

  private static final class InstanceHolder {
    private static final CollectionPictureFacePresenterFactory INSTANCE = new CollectionPictureFacePresenterFactory();
  }
}
