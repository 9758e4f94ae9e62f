/*
 * Hilt entry point installed in the activity component; Hilt calls its inject method so that
 * ToolsLinkToTextActivity gets its injected fields filled.
 */
package com.elvivan.scan.toolbox.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ToolsLinkToTextActivity.class)
@GeneratedEntryPoint
public interface ToolsLinkToTextActivityInjector {
    void injectToolsLinkToTextActivity(ToolsLinkToTextActivity activity);
}
