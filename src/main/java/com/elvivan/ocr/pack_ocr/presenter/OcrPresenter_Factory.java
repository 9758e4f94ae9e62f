/*
 * Dagger factory for OcrPresenter; its constructor takes no dependencies, so one shared factory is
 * enough and each get call builds a new presenter.
 */
package com.elvivan.ocr.pack_ocr.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OcrPresenter_Factory implements Factory<OcrPresenter> {
  @Override
  public OcrPresenter get() {
    return newInstance();
  }

  public static OcrPresenter_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static OcrPresenter newInstance() {
    return new OcrPresenter();
  }

  /**
   * The holder class is initialized on the first create call, which builds INSTANCE once without
   * explicit locking.
   */
  private static final class SingletonHolder {
    private static final OcrPresenter_Factory INSTANCE = new OcrPresenter_Factory();
  }
}
