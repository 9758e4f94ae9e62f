/*
 * Dagger factory for MaterialPresenter: create() returns one shared factory held by a lazily
 * loaded holder class, while get() and newInstance() build a new presenter on every call.
 */
package com.elvivan.scan.toolbox.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class MaterialPresenterFactory implements Factory<MaterialPresenter> {

  @Override
  public MaterialPresenter get() {
    return newInstance();
  }

  public static MaterialPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialPresenter newInstance() {
    return new MaterialPresenter();
  }

  private static final class InstanceHolder {
    private static final MaterialPresenterFactory INSTANCE = new MaterialPresenterFactory();
  }
}
