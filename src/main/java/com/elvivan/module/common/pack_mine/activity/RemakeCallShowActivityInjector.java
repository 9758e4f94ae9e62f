/*
 * Hilt entry point in the activity component. Hilt_RemakeCallShowActivity casts its generated
 * component to this interface and calls the method below to fill the activity's fields.
 */
package com.elvivan.module.common.pack_mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entrypoint for injecting the {@code RemakeCallShowActivity}.
 */
@InstallIn(
    ActivityComponent.class
    )
@OriginatingElement(
    topLevelClass = RemakeCallShowActivity.class
    )
@GeneratedEntryPoint
public interface RemakeCallShowActivityInjector {

  /**
   * Invoked only while the base class's injected flag is still false, so it runs at most once per
   * instance.
   */
  void injectRemakeCallShowActivity(RemakeCallShowActivity t);
}
