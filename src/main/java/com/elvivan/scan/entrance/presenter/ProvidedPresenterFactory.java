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
public final class ProvidedPresenterFactory implements h_2<ProvidedPresenter> {
  public static ProvidedPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a new presenter on every call. The factory is shared, the presenters are not.
   */
  public static ProvidedPresenter newInstance() {
    return new ProvidedPresenter();
  }

  @Override
  public ProvidedPresenter get() {
    return newInstance();
  }

  // Lazily created singleton instance.
  private static final class InstanceHolder {
    private static final ProvidedPresenterFactory INSTANCE = new ProvidedPresenterFactory();
  }
}
