/*
 * Declares the one injection method the activity component exposes, so MainHiltActivity can cast
 * its component here and inject a MainActivity.
 */
package com.elvivan.scan.entrance.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
