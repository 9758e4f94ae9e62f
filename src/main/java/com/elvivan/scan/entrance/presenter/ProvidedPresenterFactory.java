/*
 * Supplies UserLoginPresenter instances to dependency injection. The factory itself is shared via
 * create().
 */
package com.elvivan.scan.entrance.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ProvidedPresenterFactory implements Factory<UserLoginPresenter> {
  public static ProvidedPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a new UserLoginPresenter on each call; get() delegates here, so nothing is reused.
   */
  public static UserLoginPresenter newInstance() {
    return new UserLoginPresenter();
  }

  @Override
  public UserLoginPresenter get() {
    return newInstance();
  }

  // Lazily created singleton instance.
  private static final class InstanceHolder {
    private static final ProvidedPresenterFactory INSTANCE = new ProvidedPresenterFactory();
  }
}
