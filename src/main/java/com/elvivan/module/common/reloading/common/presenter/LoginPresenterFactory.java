/*
 * Makes LoginPresenter objects: create() returns the single factory held in InstanceHolder, while
 * get() and newInstance() build a new presenter each time they are called.
 */
package com.elvivan.module.common.reloading.common.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  @Override
  public LoginPresenter get() {
    return newInstance();
  }

  public static LoginPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first create() call and shared by every caller afterwards.
     */
    private static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();
  }
}
