/*
 * Dagger factory for DocumentResultsPresenter. create() returns one shared factory held in a
 * lazily loaded holder class, and each get() builds a new presenter because the presenter has no
 * dependencies and no scope.
 */
package com.elvivan.module.common.document_results.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentResultsPresenterFactory implements Factory<DocumentResultsPresenter> {
  @Override
  public DocumentResultsPresenter get() {
    return newInstance();
  }

  public static DocumentResultsPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentResultsPresenter newInstance() {
    return new DocumentResultsPresenter();
  }

  private static final class InstanceHolder {
    private static final DocumentResultsPresenterFactory INSTANCE = new DocumentResultsPresenterFactory();
  }
}
