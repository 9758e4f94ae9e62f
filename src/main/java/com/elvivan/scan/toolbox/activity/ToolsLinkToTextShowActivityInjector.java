/*
 * Hilt entry point in the activity component whose single inject method fills the injected fields
 * of ToolsLinkToTextShowActivity when Hilt calls it.
 */
package com.elvivan.scan.toolbox.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ToolsLinkToTextShowActivity.class)
@GeneratedEntryPoint
public interface ToolsLinkToTextShowActivityInjector {
    void injectToolsLinkToTextShowActivity(ToolsLinkToTextShowActivity activity);
}
