/*
 * Supplies DocumentPresenter instances. create returns one shared factory, held in a holder class
 * that is loaded on first use. Each get call builds a new presenter through newPresenter, so
 * presenters are not reused across calls.
 */
package com.elvivan.module.common.pack_document.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentPresenterFactory implements Factory<DocumentPresenter> {
  @Override
  public DocumentPresenter get() {
    return newPresenter();
  }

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
