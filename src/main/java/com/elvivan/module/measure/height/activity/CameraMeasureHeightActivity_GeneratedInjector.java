/*
 * Hilt entry point installed in ActivityComponent; its one method injects the fields of
 * CameraMeasureHeightActivity, so those fields hold their values only after Hilt has called it
 * while the activity is being created.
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
public interface CameraMeasureHeightActivity_GeneratedInjector {
  void injectCameraMeasureHeightActivity(CameraMeasureHeightActivity cameraMeasureHeightActivity);
}
