/*
 * Declares the method the activity's Hilt component uses to inject CSContactServiceActivity;
 * Hilt_CSContactServiceActivity casts its component to this interface and calls it once per
 * instance.
 */
package com.elvivan.implement_module_servicecenter.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSContactServiceActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSContactServiceActivity_GeneratedInjector {
  void injectCSContactServiceActivity(CSContactServiceActivity activity);
}
