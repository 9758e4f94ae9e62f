/*
 * Hilt entry point installed in the fragment component; casting that component to it gives the
 * method that injects a CSSenceTabSubFragment's members.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSSenceTabSubFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CSSenceTabSubFragment_GeneratedInjector {
  void injectCSSenceTabSubFragment(CSSenceTabSubFragment fragment);
}
