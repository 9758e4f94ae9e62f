/*
 * Produces LoginPayPresenter objects for injection: create() returns one shared factory, and both
 * get() and newInstance() call the no-argument constructor on each call.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class LoginPayPresenterFactory implements Factory<LoginPayPresenter> {
  @Override
  public LoginPayPresenter get() {
    return newInstance();
  }

  public static LoginPayPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginPayPresenter newInstance() {
    return new LoginPayPresenter();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when create() first loads InstanceHolder; later calls return this same
     * object.
     */
    private static final LoginPayPresenterFactory INSTANCE = new LoginPayPresenterFactory();
  }
}
