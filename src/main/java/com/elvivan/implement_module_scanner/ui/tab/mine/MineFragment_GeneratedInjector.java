package com.elvivan.implement_module_scanner.ui.tab.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the fragment component, so each MineFragment gets its presenter.
 */
@OriginatingElement(topLevelClass = MineFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MineFragment_GeneratedInjector {
    void injectMineFragment(MineFragment mineFragment);
}
