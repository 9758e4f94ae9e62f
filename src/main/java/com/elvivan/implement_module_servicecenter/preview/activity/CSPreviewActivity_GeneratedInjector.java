/*
 * Hilt entry point on the activity component. PreviewBaseActivity casts its component to this
 * interface and calls injectCSPreviewActivity once to fill CSPreviewActivity's injected members.
 */
package com.elvivan.implement_module_servicecenter.preview.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSPreviewActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSPreviewActivity_GeneratedInjector {
  void injectCSPreviewActivity(CSPreviewActivity activity);
}
