package com.elvivan.ocr.pack_ocr.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class OcrPresenter_Factory implements h_2<OcrPresenter> {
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
   * The holder defers creating the factory until create() is first called. Class initialization
   * makes that thread-safe.
   */
  private static final class SingletonHolder {
    private static final OcrPresenter_Factory INSTANCE = new OcrPresenter_Factory();
  }
}
