/*
 * Gives Dagger a WallPagerManageAdapter source: one factory shared through create(), with each
 * get() returning a new adapter from newInstance().
 */
package com.elvivan.module.common.pack_mine.adapter;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WallPagerManageAdapterFactory implements Factory<WallPagerManageAdapter> {
  @Override
  public WallPagerManageAdapter get() {
    return newInstance();
  }

  public static WallPagerManageAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WallPagerManageAdapter newInstance() {
    return new WallPagerManageAdapter();
  }

  /**
   * The holder defers construction of the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final WallPagerManageAdapterFactory INSTANCE = new WallPagerManageAdapterFactory();
  }
}
