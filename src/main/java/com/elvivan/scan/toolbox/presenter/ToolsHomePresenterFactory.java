/*
 * Dagger factory that builds DownloadImagePresenter: create() returns one shared factory from a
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
public final class ToolsHomePresenterFactory implements Factory<DownloadImagePresenter> {

  @Override
  public DownloadImagePresenter get() {
    return newInstance();
  }

  public static ToolsHomePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadImagePresenter newInstance() {
    return new DownloadImagePresenter();
  }

  private static final class InstanceHolder {
    private static final ToolsHomePresenterFactory INSTANCE = new ToolsHomePresenterFactory();
  }
}
