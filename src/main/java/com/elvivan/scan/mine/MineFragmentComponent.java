/*
 * Declares the injection method that BaseHiltMvpFragment.inject reaches by casting the fragment's
 * component to this interface, which is installed in Hilt's FragmentComponent.
 */
package com.elvivan.scan.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MineFragmentComponent {
    void injectMineFragment(MineFragment mineFragment);
}
