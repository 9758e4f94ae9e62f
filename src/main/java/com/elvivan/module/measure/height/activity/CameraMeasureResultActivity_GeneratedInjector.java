/*
 * Hilt entry point installed in ActivityComponent; its one method injects the fields of
 * CameraMeasureResultActivity, so those fields hold their values only after Hilt has called it
 * while the activity is being created.
 */
package com.elvivan.module.measure.height.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CameraMeasureResultActivity.class
)
@GeneratedEntryPoint
public interface CameraMeasureResultActivity_GeneratedInjector {
  void injectCameraMeasureResultActivity(CameraMeasureResultActivity cameraMeasureResultActivity);
}
