/*
 * Dagger factory for TemplateCategoryPresenter. get() and newInstance() each return a new
 * presenter built with the no-argument constructor. getInstance() hands out one shared factory.
 */
package com.elvivan.autocount.count.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TemplateCategoryPresenterFactory implements Factory<TemplateCategoryPresenter> {
  @Override
  public TemplateCategoryPresenter get() {
    return newInstance();
  }

  public static TemplateCategoryPresenterFactory getInstance() {
    return TemplateCategoryPresenterFactory.InstanceHolder.INSTANCE;
  }

  public static TemplateCategoryPresenter newInstance() {
    return new TemplateCategoryPresenter();
  }

  /**
   * The holder loads on the first getInstance() call, so the shared factory is built then, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final TemplateCategoryPresenterFactory INSTANCE = new TemplateCategoryPresenterFactory();
  }
}
