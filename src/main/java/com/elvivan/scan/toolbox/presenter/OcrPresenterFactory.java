/*
 * Dagger factory for OcrPresenter: create() returns a single shared factory from a lazily loaded
 * holder, and each get() builds a new presenter.
 */
package com.elvivan.scan.toolbox.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class OcrPresenterFactory implements Factory<OcrPresenter> {

  @Override
  public OcrPresenter get() {
    return newInstance();
  }

  public static OcrPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OcrPresenter newInstance() {
    return new OcrPresenter();
  }

  private static final class InstanceHolder {
    private static final OcrPresenterFactory INSTANCE = new OcrPresenterFactory();
  }
}
