package com.elvivan.scan.entrance.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;

/**
 * Holds no state, so one shared factory instance serves every caller.
 */
@e_2
@r_2
@dagger.internal.s_2
public final class LoginPresenterFactory implements h_2<LoginPresenter> {
  public static LoginPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a new presenter on every call. The factory is shared, the presenters are not.
   */
  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }

  @Override
  public LoginPresenter get() {
    return newInstance();
  }

  // Lazily created singleton instance.
  private static final class InstanceHolder {
    private static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();
  }
}
