/*
 * Hilt entry point in the activity component. Casting that component to this interface is how a
 * RetainPopActivity gets injected.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.retain;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Injector of RetainPopActivity, installed in the activity component. */
@OriginatingElement(topLevelClass = RetainPopActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RetainPopActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected members from the activity component.
   */
  void injectRetainPopActivity(RetainPopActivity retainPopActivity);
}
