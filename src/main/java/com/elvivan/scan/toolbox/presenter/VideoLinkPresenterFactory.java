/*
 * Dagger factory for VideoLinkPresenter: create() hands out a single factory from a lazily loaded
 * holder class, and each get() builds a new presenter.
 */
package com.elvivan.scan.toolbox.presenter;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class VideoLinkPresenterFactory implements Factory<VideoLinkPresenter> {

  @Override
  public VideoLinkPresenter get() {
    return newInstance();
  }

  public static VideoLinkPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoLinkPresenter newInstance() {
    return new VideoLinkPresenter();
  }

  private static final class InstanceHolder {
    private static final VideoLinkPresenterFactory INSTANCE = new VideoLinkPresenterFactory();
  }
}
