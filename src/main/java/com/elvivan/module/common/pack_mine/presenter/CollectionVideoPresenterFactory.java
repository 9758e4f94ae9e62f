package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Produces MemberPayPresenter.
 */
@e_2
@r_2
@s_2
public final class CollectionVideoPresenterFactory implements h_2<MemberPayPresenter> {
  @Override
  public MemberPayPresenter get() {
    // Every call builds a new presenter.
    return newInstance();
  }

  /**
   * Always returns the same factory object.
   */
  public static CollectionVideoPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberPayPresenter newInstance() {
    return new MemberPayPresenter();
  }

  private static final class InstanceHolder {
    private static final CollectionVideoPresenterFactory INSTANCE = new CollectionVideoPresenterFactory();
  }
}
