/*
 * Supplies HomePresenter instances to Dagger. create returns one shared factory, held lazily in
 * InstanceHolder. Each get or newInstance call builds a new presenter, because its constructor
 * takes no dependencies.
 */
package com.elvivan.scan.home.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomePresenterFactory implements Factory<HomePresenter> {
  @Override
  public HomePresenter get() {
    return newInstance();
  }

  public static HomePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomePresenter newInstance() {
    return new HomePresenter();
  }

  private static final class InstanceHolder {
    private static final HomePresenterFactory INSTANCE = new HomePresenterFactory();
  }
}
