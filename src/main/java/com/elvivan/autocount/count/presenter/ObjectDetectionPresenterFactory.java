/*
 * Dagger factory for ObjectDetectionPresenter. get() and newInstance() each build a new presenter
 * through its no-argument constructor. getInstance() returns one shared factory.
 */
package com.elvivan.autocount.count.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ObjectDetectionPresenterFactory implements Factory<ObjectDetectionPresenter> {
  @Override
  public ObjectDetectionPresenter get() {
    return newInstance();
  }

  public static ObjectDetectionPresenterFactory getInstance() {
    return ObjectDetectionPresenterFactory.InstanceHolder.INSTANCE;
  }

  public static ObjectDetectionPresenter newInstance() {
    return new ObjectDetectionPresenter();
  }

  /**
   * The holder class loads on the first getInstance() call, so the shared factory is created then,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ObjectDetectionPresenterFactory INSTANCE = new ObjectDetectionPresenterFactory();
  }
}
