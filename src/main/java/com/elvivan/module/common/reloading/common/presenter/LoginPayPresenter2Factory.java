/*
 * Provides LoginPayPresenter2 objects: create() hands back the single factory kept in
 * InstanceHolder, and get() delegates to newInstance(), so every get() builds a fresh presenter.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class LoginPayPresenter2Factory implements Factory<LoginPayPresenter2> {
  @Override
  public LoginPayPresenter2 get() {
    return newInstance();
  }

  public static LoginPayPresenter2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginPayPresenter2 newInstance() {
    return new LoginPayPresenter2();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which only create() does, and reused on every
     * later call.
     */
    private static final LoginPayPresenter2Factory INSTANCE = new LoginPayPresenter2Factory();
  }
}
