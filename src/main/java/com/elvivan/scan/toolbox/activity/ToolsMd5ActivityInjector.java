package com.elvivan.scan.toolbox.activity;

import dagger.hilt.InstallIn;

import y5.a_2;

/**
 * Injects the fields of ToolsMd5Activity; the interface is installed through Hilt's InstallIn.
 */
@InstallIn(a_2.class)
@h6.a_2(topLevelClass = ToolsMd5Activity.class)
@j6.e_2
public interface ToolsMd5ActivityInjector {
    void injectToolsMd5Activity(ToolsMd5Activity activity);
}
