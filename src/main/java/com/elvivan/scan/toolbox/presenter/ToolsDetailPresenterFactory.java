/*
 * Dagger factory that builds FaceDetectPresenter: create() returns one shared factory from a
 * lazily loaded holder class, and each get() makes a new presenter through the no-argument
 * constructor.
 */
package com.elvivan.scan.toolbox.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ToolsDetailPresenterFactory implements Factory<FaceDetectPresenter> {

  @Override
  public FaceDetectPresenter get() {
    return newInstance();
  }

  public static ToolsDetailPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceDetectPresenter newInstance() {
    return new FaceDetectPresenter();
  }

  private static final class InstanceHolder {
    private static final ToolsDetailPresenterFactory INSTANCE = new ToolsDetailPresenterFactory();
  }
}
