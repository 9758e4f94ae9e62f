package com.elvivan.scan.toolbox.presenter;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;

@e_2
@r_2
@dagger.internal.s_2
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

  /**
   * The holder creates the single factory on the first call to create(), relying on JVM
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ToolsDetailPresenterFactory INSTANCE = new ToolsDetailPresenterFactory();
  }
}
