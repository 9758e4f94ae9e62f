/*
 * Hilt entry point in the activity component. Hilt casts the component to this type and calls it
 * to inject the fields of ReloadingPictureMakingActivity.
 */
package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReloadingPictureMakingActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReloadingPictureMakingActivitySubcomponent {
    void injectReloadingPictureMakingActivity(ReloadingPictureMakingActivity reloadingPictureMakingActivity);
}
