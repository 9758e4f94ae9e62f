/*
 * Provides MyCollectionEffectPictureAdapter to Dagger with no dependencies. The factory itself is
 * a single shared instance from create(), and every get() or newInstance() call constructs a new
 * adapter.
 */
package com.elvivan.module.common.pack_mine.adapter;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyCollectionEffectPictureAdapterFactory implements Factory<MyCollectionEffectPictureAdapter> {
  @Override
  public MyCollectionEffectPictureAdapter get() {
    return newInstance();
  }

  public static MyCollectionEffectPictureAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCollectionEffectPictureAdapter newInstance() {
    return new MyCollectionEffectPictureAdapter();
  }

  /**
   * Class initialization of this holder builds the shared factory once, on first use of create().
   */
  private static final class InstanceHolder {
    private static final MyCollectionEffectPictureAdapterFactory INSTANCE = new MyCollectionEffectPictureAdapterFactory();
  }
}
