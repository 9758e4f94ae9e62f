package com.elvivan.scan.toolbox;

import dagger.hilt.InstallIn;

import y5.c_2;

/**
 * HiltBaseFragment.inject casts its component to this interface, so the component must implement
 * it.
 */
@j6.e_2
@h6.a_2(
      topLevelClass = ToolBoxFragment.class
)
@InstallIn(c_2.class)
public interface ToolBoxInjector {
   void inject(ToolBoxFragment fragment);
}
