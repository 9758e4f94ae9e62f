/*
 * Hilt entry point installed on the fragment component; HiltBaseFragment.inject casts its
 * component to this interface to inject a ToolBoxFragment.
 */
package com.elvivan.scan.toolbox;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
      topLevelClass = ToolBoxFragment.class
)
@InstallIn(FragmentComponent.class)
public interface ToolBoxInjector {
   void injectToolBoxFragment(ToolBoxFragment fragment);
}
