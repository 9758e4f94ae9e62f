/*
 * Hilt entry point in the activity component whose inject method fills the injected fields of
 * ToolsRemoveLogoActivity.
 */
package com.elvivan.scan.toolbox.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ToolsRemoveLogoActivity.class)
@GeneratedEntryPoint
public interface ToolsRemoveLogoActivityInjector {
    void injectToolsRemoveLogoActivity(ToolsRemoveLogoActivity activity);
}
