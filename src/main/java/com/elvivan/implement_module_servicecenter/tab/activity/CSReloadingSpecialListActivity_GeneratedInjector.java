/*
 * Hilt entry point on the activity component. BaseCSReloadingSpecialListActivity casts its
 * component to this interface and calls injectCSReloadingSpecialListActivity once to fill the list
 * screen's injected members.
 */
package com.elvivan.implement_module_servicecenter.tab.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSReloadingSpecialListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSReloadingSpecialListActivity_GeneratedInjector {
  void injectCSReloadingSpecialListActivity(CSReloadingSpecialListActivity activity);
}
