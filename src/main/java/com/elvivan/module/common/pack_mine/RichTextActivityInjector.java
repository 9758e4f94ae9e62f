/*
 * Hilt entry point installed in the activity component. RichTextActivityBase.injectMembers casts
 * its generated component to this interface to inject the activity.
 */
package com.elvivan.module.common.pack_mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entrypoint for injecting the {@code RichTextActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RichTextActivity.class
    )
@GeneratedEntryPoint
public interface RichTextActivityInjector {

  /**
   * Called at most once per activity, because the base class's injected flag guards it, when a
   * context becomes available.
   */
  void injectRichTextActivity(RichTextActivity t);
}
