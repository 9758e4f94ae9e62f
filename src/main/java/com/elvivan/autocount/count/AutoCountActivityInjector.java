/*
 * Declares the Hilt entry point, installed in the activity component, whose single method injects
 * dependencies into an AutoCountActivity instance.
 */
package com.elvivan.autocount.count;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AutoCountActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AutoCountActivityInjector {
  void injectAutoCountActivity(AutoCountActivity activity);
}
