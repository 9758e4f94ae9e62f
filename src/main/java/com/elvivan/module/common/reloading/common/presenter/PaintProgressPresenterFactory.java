/*
 * Supplies PaintProgressPresenter objects to the injector: create() hands out one shared factory,
 * and get() routes through newInstance(), which calls the no-argument constructor on each call.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class PaintProgressPresenterFactory implements Factory<PaintProgressPresenter> {
  @Override
  public PaintProgressPresenter get() {
    return newInstance();
  }

  public static PaintProgressPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaintProgressPresenter newInstance() {
    return new PaintProgressPresenter();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this once, when create() first loads the holder, so repeated create() calls
     * return the same factory.
     */
    private static final PaintProgressPresenterFactory INSTANCE = new PaintProgressPresenterFactory();
  }
}
