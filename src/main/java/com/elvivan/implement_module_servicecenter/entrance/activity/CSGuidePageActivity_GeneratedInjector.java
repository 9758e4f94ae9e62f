/*
 * Declares the one method through which the activity's Hilt component injects CSGuidePageActivity;
 * Hilt_CSGuidePageActivity casts its component to this interface to call it.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSGuidePageActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSGuidePageActivity_GeneratedInjector {
  void injectCSGuidePageActivity(CSGuidePageActivity activity);
}
