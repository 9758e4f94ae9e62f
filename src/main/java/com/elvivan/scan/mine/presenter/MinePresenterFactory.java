/*
 * Dagger factory for MinePresenter. create returns one shared factory held in a lazily loaded
 * holder class, while get and newInstance build a new presenter on every call.
 */
package com.elvivan.scan.mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MinePresenterFactory implements Factory<MinePresenter> {

  @Override
  public MinePresenter get() {
    return newInstance();
  }

  public static MinePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinePresenter newInstance() {
    return new MinePresenter();
  }

  private static final class InstanceHolder {
    private static final MinePresenterFactory INSTANCE = new MinePresenterFactory();
  }
}
