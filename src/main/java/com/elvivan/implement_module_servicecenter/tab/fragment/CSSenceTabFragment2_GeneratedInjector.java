/*
 * Hilt entry point in the fragment component; CSSenceTabFragment2.injectInto casts the component
 * to it and injects the fragment through this method.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSSenceTabFragment2.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CSSenceTabFragment2_GeneratedInjector {
  void injectCSSenceTabFragment2(CSSenceTabFragment2 fragment);
}
