/*
 * Supplies StatisticsPresenter objects for Dagger. Both get() and the static newInstance() build a
 * new presenter with its no-argument constructor, while getInstance() returns one shared factory
 * that is created lazily by its holder class.
 */
package com.elvivan.module.common.pack_camera.presenter;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StatisticsPresenterFactory implements Factory<StatisticsPresenter> {
  @Override
  public StatisticsPresenter get() {
    return newInstance();
  }

  public static StatisticsPresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static StatisticsPresenter newInstance() {
    return new StatisticsPresenter();
  }

  private static final class InstanceHolder {
    private static final StatisticsPresenterFactory INSTANCE = new StatisticsPresenterFactory();
  }
}
