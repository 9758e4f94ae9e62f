/*
 * Builds MyCollectionFaceAdapter for Dagger. create() returns the one shared factory, and get()
 * delegates to newInstance(), which constructs a fresh adapter each time.
 */
package com.elvivan.module.common.pack_mine.adapter;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyCollectionFaceAdapterFactory implements Factory<MyCollectionFaceAdapter> {
  @Override
  public MyCollectionFaceAdapter get() {
    return newInstance();
  }

  public static MyCollectionFaceAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCollectionFaceAdapter newInstance() {
    return new MyCollectionFaceAdapter();
  }

  /**
   * The shared factory is created when this holder is first initialized.
   */
  private static final class InstanceHolder {
    private static final MyCollectionFaceAdapterFactory INSTANCE = new MyCollectionFaceAdapterFactory();
  }
}
