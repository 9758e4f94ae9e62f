/*
 * Makes ReloadingPresenter2 objects: create() returns the single factory held in InstanceHolder,
 * and get() calls newInstance(), which builds a new presenter on every call.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class ReloadingPresenter2Factory implements Factory<ReloadingPresenter2> {
  @Override
  public ReloadingPresenter2 get() {
    return newInstance();
  }

  public static ReloadingPresenter2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReloadingPresenter2 newInstance() {
    return new ReloadingPresenter2();
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create() call, so this factory is built once and then
     * reused.
     */
    private static final ReloadingPresenter2Factory INSTANCE = new ReloadingPresenter2Factory();
  }
}
