package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Produces MyCollectionSpecialPresenter, the presenter the singing list takes.
 */
@e_2
@r_2
@s_2
public final class CollectionPictureSingingPresenterFactory implements h_2<MyCollectionSpecialPresenter> {
  @Override
  public MyCollectionSpecialPresenter get() {
    // Every call builds a new presenter.
    return newInstance();
  }

  /**
   * Always returns the same factory object.
   */
  public static CollectionPictureSingingPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCollectionSpecialPresenter newInstance() {
    return new MyCollectionSpecialPresenter();
  }

  private static final class InstanceHolder {
    private static final CollectionPictureSingingPresenterFactory INSTANCE = new CollectionPictureSingingPresenterFactory();
  }
}
