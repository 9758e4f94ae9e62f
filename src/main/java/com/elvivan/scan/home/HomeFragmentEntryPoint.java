/*
 * A Hilt entry point in the fragment component, whose injectHomeFragment HiltBaseFragment calls
 * once per instance to inject a HomeFragment.
 */
package com.elvivan.scan.home;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
public interface HomeFragmentEntryPoint {
  void injectHomeFragment(HomeFragment homeFragment);
}
