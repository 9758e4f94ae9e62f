/*
 * Dagger factory for EffectPicturePresenter that calls the presenter's no-argument constructor.
 * Each call to get() or newInstance() yields a new presenter, and create() hands back a single
 * shared factory.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionEffectAvatarPresenterFactory implements Factory<EffectPicturePresenter> {
  @Override
  public EffectPicturePresenter get() {
    return newInstance();
  }

  public static CollectionEffectAvatarPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EffectPicturePresenter newInstance() {
    return new EffectPicturePresenter();
  }

  /**
   * The nested holder delays creating the shared factory until create() first uses it.
   */
  private static final class InstanceHolder {
    private static final CollectionEffectAvatarPresenterFactory INSTANCE = new CollectionEffectAvatarPresenterFactory();
  }
}
