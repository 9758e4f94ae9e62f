package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Produces EffectPicturePresenter.
 */
@e_2
@r_2
@s_2
public final class CollectionEffectAvatarPresenterFactory implements h_2<EffectPicturePresenter> {
  @Override
  public EffectPicturePresenter get() {
    // Every call builds a new presenter.
    return newInstance();
  }

  /**
   * Always returns the same factory object.
   */
  public static CollectionEffectAvatarPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EffectPicturePresenter newInstance() {
    return new EffectPicturePresenter();
  }

  private static final class InstanceHolder {
    private static final CollectionEffectAvatarPresenterFactory INSTANCE = new CollectionEffectAvatarPresenterFactory();
  }
}
