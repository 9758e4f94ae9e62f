/*
 * Produces ReloadingListPresenter objects for injection: create() hands back one shared factory,
 * while get() and newInstance() each construct a new presenter with no arguments.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class ReloadingListPresenterFactory implements Factory<ReloadingListPresenter> {
  @Override
  public ReloadingListPresenter get() {
    return newInstance();
  }

  public static ReloadingListPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingListPresenter newInstance() {
    return new ReloadingListPresenter();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when create() first loads InstanceHolder, and shared by all later callers
     * of create().
     */
    private static final ReloadingListPresenterFactory INSTANCE = new ReloadingListPresenterFactory();
  }
}
