/*
 * Hilt entry point in the activity component. Its single method runs field injection on
 * SetCallShowPayActivity after the component is cast to it.
 */
package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SetCallShowPayActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SetCallShowPayActivitySubcomponent {
    void injectSetCallShowPayActivity(SetCallShowPayActivity setCallShowPayActivity);
}
