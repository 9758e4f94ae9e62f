/*
 * Produces ReloadingRecommendPresenter objects: create() returns one shared factory, and get()
 * routes through newInstance(), which calls the no-argument constructor, so each get() yields a
 * separate presenter.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class ReloadingRecommendPresenterFactory implements Factory<ReloadingRecommendPresenter> {
  @Override
  public ReloadingRecommendPresenter get() {
    return newInstance();
  }

  public static ReloadingRecommendPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingRecommendPresenter newInstance() {
    return new ReloadingRecommendPresenter();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder once, on the first create() call, so this factory is
     * built a single time and reused.
     */
    private static final ReloadingRecommendPresenterFactory INSTANCE = new ReloadingRecommendPresenterFactory();
  }
}
