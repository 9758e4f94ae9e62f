/*
 * Hilt entry point installed in the fragment component; CSSenceTabFragment1.injectInto casts the
 * component to it to inject the fragment's members, only once.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSSenceTabFragment1.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CSSenceTabFragment1_GeneratedInjector {
  void injectCSSenceTabFragment1(CSSenceTabFragment1 fragment);
}
