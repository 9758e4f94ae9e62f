/*
 * Produces ReloadingEffectPresenter objects for injection: create() returns the single factory
 * kept in InstanceHolder, and get() delegates to newInstance(), which calls the no-argument
 * constructor, so every get() returns a fresh presenter.
 */
package com.elvivan.module.common.reloading.effect.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EffectAvatarPresenterFactory implements Factory<ReloadingEffectPresenter> {
  @Override
  public ReloadingEffectPresenter get() {
    return newInstance();
  }

  public static EffectAvatarPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingEffectPresenter newInstance() {
    return new ReloadingEffectPresenter();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first loads the holder, and reused by all later callers.
     */
    private static final EffectAvatarPresenterFactory INSTANCE = new EffectAvatarPresenterFactory();
  }
}
