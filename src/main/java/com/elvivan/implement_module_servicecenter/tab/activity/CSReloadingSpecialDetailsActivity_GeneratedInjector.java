/*
 * Hilt entry point on the activity component for CSReloadingSpecialDetailsActivity.
 * Hilt_CSReloadingSpecialDetailsActivity casts its component to this type and calls the single
 * inject method once, on the first context event.
 */
package com.elvivan.implement_module_servicecenter.tab.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSReloadingSpecialDetailsActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSReloadingSpecialDetailsActivity_GeneratedInjector {
  void injectCSReloadingSpecialDetailsActivity(CSReloadingSpecialDetailsActivity activity);
}
