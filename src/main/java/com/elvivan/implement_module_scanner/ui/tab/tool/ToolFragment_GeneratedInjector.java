package com.elvivan.implement_module_scanner.ui.tab.tool;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the fragment component, so each ToolFragment gets its presenter.
 */
@OriginatingElement(topLevelClass = ToolFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ToolFragment_GeneratedInjector {
    void injectToolFragment(ToolFragment toolFragment);
}
