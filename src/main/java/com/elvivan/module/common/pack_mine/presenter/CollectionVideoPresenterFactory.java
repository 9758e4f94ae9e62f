/*
 * Dagger factory for MemberPayPresenter that calls the presenter's no-argument constructor. Each
 * get() or newInstance() call returns a new presenter, and create() always returns the same
 * factory.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionVideoPresenterFactory implements Factory<MemberPayPresenter> {
  @Override
  public MemberPayPresenter get() {
    return newInstance();
  }

  public static CollectionVideoPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberPayPresenter newInstance() {
    return new MemberPayPresenter();
  }

  /**
   * The shared factory is built the first time create() reads this holder.
   */
  private static final class InstanceHolder {
    private static final CollectionVideoPresenterFactory INSTANCE = new CollectionVideoPresenterFactory();
  }
}
