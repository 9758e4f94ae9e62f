/*
 * Supplies ReloadingPresenter3 objects: create() hands out one shared factory, while get() and
 * newInstance() each run the no-argument constructor, so nothing is cached between calls.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class ReloadingPresenter3Factory implements Factory<ReloadingPresenter3> {
  @Override
  public ReloadingPresenter3 get() {
    return newInstance();
  }

  public static ReloadingPresenter3Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingPresenter3 newInstance() {
    return new ReloadingPresenter3();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first loads InstanceHolder; every later call returns this same
     * instance.
     */
    private static final ReloadingPresenter3Factory INSTANCE = new ReloadingPresenter3Factory();
  }
}
