/*
 * Hilt entry point installed in the fragment component; BaseReloadingListFragment.inject casts its
 * component to it and calls the method once to inject members.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSSenceListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CSSenceListFragment_GeneratedInjector {
  void injectCSSenceListFragment(CSSenceListFragment fragment);
}
