/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * CountModelListActivity receives its injected dependencies.
 */
package com.elvivan.autocount.count;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CountModelListActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CountModelListActivityInjector {
  void injectCountModelListActivity(CountModelListActivity activity);
}
