/*
 * Supplies AgreementPresenter instances to dependency injection. create() always returns one
 * shared factory.
 */
package com.elvivan.scan.entrance.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class AgreementPresenterFactory implements Factory<AgreementPresenter> {
  public static AgreementPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a fresh presenter on every call; nothing is cached, so each get() yields a distinct
   * instance.
   */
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
