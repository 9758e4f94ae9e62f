/*
 * Supplies MinePresenter objects for Dagger. Both get() and the static newInstance() build a new
 * presenter with its no-argument constructor, while getInstance() returns one shared factory that
 * is created lazily by its holder class.
 */
package com.elvivan.module.common.mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.elvivan.scan.mine.presenter.MinePresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MinePresenterFactory implements Factory<MinePresenter> {
  @Override
  public MinePresenter get() {
    return newInstance();
  }

  public static MinePresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static MinePresenter newInstance() {
    return new MinePresenter();
  }

  private static final class InstanceHolder {
    private static final MinePresenterFactory INSTANCE = new MinePresenterFactory();
  }
}
