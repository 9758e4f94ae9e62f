/*
 * Hilt entry point installed in the activity component; casting that component to this interface
 * lets HiltBaseBindingActivity inject ARActivity's members.
 */
package com.elvivan.ar.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = com.elvivan.ar.activity.ARActivity.class)
public interface ARActivityInjector {
    void injectARActivity(com.elvivan.ar.activity.ARActivity unsafeCast);
}
