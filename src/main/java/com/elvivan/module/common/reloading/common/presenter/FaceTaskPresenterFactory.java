/*
 * Supplies FaceTaskPresenter objects to the injector: create() always returns one shared factory,
 * while get() and newInstance() each call the no-argument constructor.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class FaceTaskPresenterFactory implements Factory<FaceTaskPresenter> {
  @Override
  public FaceTaskPresenter get() {
    return newInstance();
  }

  public static FaceTaskPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceTaskPresenter newInstance() {
    return new FaceTaskPresenter();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first call to create(), so all callers share
     * this factory.
     */
    private static final FaceTaskPresenterFactory INSTANCE = new FaceTaskPresenterFactory();
  }
}
