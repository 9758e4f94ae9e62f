/*
 * Declares the single method the fragment's Hilt component uses to inject CSHomeFragment;
 * Hilt_CSHomeFragment calls it from onAttach.
 */
package com.elvivan.implement_module_servicecenter.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSHomeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CSHomeFragment_GeneratedInjector {
  void injectCSHomeFragment(CSHomeFragment fragment);
}
