/*
 * Hilt entry point installed in the activity component, used to inject the fields of
 * ToolsMd5Activity.
 */
package com.elvivan.scan.toolbox.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ToolsMd5Activity.class)
@GeneratedEntryPoint
public interface ToolsMd5ActivityInjector {
    void injectToolsMd5Activity(ToolsMd5Activity activity);
}
