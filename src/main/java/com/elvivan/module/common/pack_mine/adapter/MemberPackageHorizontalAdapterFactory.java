/*
 * Hands Dagger a single shared factory through create(). Each get() goes through newInstance() and
 * constructs a separate MemberPackageHorizontalAdapter, so adapters are never reused.
 */
package com.elvivan.module.common.pack_mine.adapter;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MemberPackageHorizontalAdapterFactory implements Factory<MemberPackageHorizontalAdapter> {
  @Override
  public MemberPackageHorizontalAdapter get() {
    return newInstance();
  }

  public static MemberPackageHorizontalAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberPackageHorizontalAdapter newInstance() {
    return new MemberPackageHorizontalAdapter();
  }

  /**
   * INSTANCE is built during class initialization of this holder, when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final MemberPackageHorizontalAdapterFactory INSTANCE = new MemberPackageHorizontalAdapterFactory();
  }
}
