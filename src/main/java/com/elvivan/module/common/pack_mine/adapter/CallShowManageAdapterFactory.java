/*
 * Supplies CallShowManageAdapter objects to Dagger. create() always returns one shared factory,
 * while get() and newInstance() build a new adapter on every call, so no two injection points
 * share an adapter.
 */
package com.elvivan.module.common.pack_mine.adapter;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CallShowManageAdapterFactory implements Factory<CallShowManageAdapter> {
  @Override
  public CallShowManageAdapter get() {
    return newInstance();
  }

  public static CallShowManageAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallShowManageAdapter newInstance() {
    return new CallShowManageAdapter();
  }

  /**
   * Lazy holder for the shared factory.
   */
  private static final class InstanceHolder {
    private static final CallShowManageAdapterFactory INSTANCE = new CallShowManageAdapterFactory();
  }
}
