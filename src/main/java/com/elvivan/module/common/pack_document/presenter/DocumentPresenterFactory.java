package com.elvivan.module.common.pack_document.presenter;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class DocumentPresenterFactory implements Factory<DocumentPresenter> {
  @Override
  public DocumentPresenter get() {
    return newPresenter();
  }

  /**
   * create() always returns the one shared factory. get() still builds a new presenter on every
   * call.
   */
  public static DocumentPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentPresenter newPresenter() {
    return new DocumentPresenter();
  }

  private static final class InstanceHolder {
    private static final DocumentPresenterFactory INSTANCE = new DocumentPresenterFactory();
  }
}
