/*
 * A Hilt entry point through which generated code injects CameraMeasureHeightActivity's
 * dependencies within its activity component.
 */
package com.elvivan.module.measure.height.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CameraMeasureHeightActivity.class
)
@GeneratedEntryPoint
public interface CameraMeasureHeightInjector {
  void inject(CameraMeasureHeightActivity activity);
}
