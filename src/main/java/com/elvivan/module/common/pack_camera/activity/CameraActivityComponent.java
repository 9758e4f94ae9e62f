/*
 * Hilt entry point installed in the activity component, through which a CameraActivity has its
 * injected fields filled by injectCameraActivity.
 */
package com.elvivan.module.common.pack_camera.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CameraActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CameraActivityComponent {
  void injectCameraActivity(CameraActivity activity);
}
