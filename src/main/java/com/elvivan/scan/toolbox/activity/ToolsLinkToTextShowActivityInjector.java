package com.elvivan.scan.toolbox.activity;

import dagger.hilt.InstallIn;

import y5.a_2;

/**
 * Injects the fields of ToolsLinkToTextShowActivity; the interface is installed through Hilt's
 * InstallIn.
 */
@InstallIn(a_2.class)
@h6.a_2(topLevelClass = ToolsLinkToTextShowActivity.class)
@j6.e_2
public interface ToolsLinkToTextShowActivityInjector {
    void injectToolsLinkToTextShowActivity(ToolsLinkToTextShowActivity activity);
}
