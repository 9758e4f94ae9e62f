/*
 * Declares the one injection method the activity component exposes, so LoginHiltActivity can cast
 * its component here and fill a LoginActivity's fields.
 */
package com.elvivan.scan.entrance.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LoginActivity.class)
@GeneratedEntryPoint
public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity activity);
}
