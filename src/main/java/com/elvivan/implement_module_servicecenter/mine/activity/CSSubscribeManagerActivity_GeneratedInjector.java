/*
 * Declares the method the activity's Hilt component uses to inject CSSubscribeManagerActivity; it
 * is installed in ActivityComponent, so each activity's own component provides the members.
 */
package com.elvivan.implement_module_servicecenter.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CSSubscribeManagerActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSSubscribeManagerActivity_GeneratedInjector {
  void injectCSSubscribeManagerActivity(CSSubscribeManagerActivity activity);
}
