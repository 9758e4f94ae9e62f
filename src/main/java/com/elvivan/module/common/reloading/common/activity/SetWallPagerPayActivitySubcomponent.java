/*
 * Hilt entry point in the activity component. Casting the component to this type and calling it
 * injects the fields of SetWallPagerPayActivity.
 */
package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SetWallPagerPayActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SetWallPagerPayActivitySubcomponent {
    void injectSetWallPagerPayActivity(SetWallPagerPayActivity setWallPagerPayActivity);
}
