/*
 * Provides ReloadingPresenter objects for injection: create() returns the single factory kept in
 * InstanceHolder, and get() delegates to newInstance() for a new presenter each call.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class ReloadingPresenterFactory implements Factory<ReloadingPresenter> {
  @Override
  public ReloadingPresenter get() {
    return newInstance();
  }

  public static ReloadingPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingPresenter newInstance() {
    return new ReloadingPresenter();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first create() call and then shared by every caller.
     */
    private static final ReloadingPresenterFactory INSTANCE = new ReloadingPresenterFactory();
  }
}
