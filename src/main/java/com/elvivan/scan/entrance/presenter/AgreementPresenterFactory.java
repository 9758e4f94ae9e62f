package com.elvivan.scan.entrance.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;

@e_2
@r_2
@dagger.internal.s_2
public final class AgreementPresenterFactory implements h_2<AgreementPresenter> {
  public static AgreementPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgreementPresenter newInstance() {
    return new AgreementPresenter();
  }

  @Override
  public AgreementPresenter get() {
    return newInstance();
  }

  // Lazily created singleton instance.
  private static final class InstanceHolder {
    private static final AgreementPresenterFactory INSTANCE = new AgreementPresenterFactory();
  }
}
