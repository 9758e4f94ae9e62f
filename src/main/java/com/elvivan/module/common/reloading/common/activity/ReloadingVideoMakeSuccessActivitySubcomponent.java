/*
 * Hilt entry point in the activity component. Casting the component to this interface and calling
 * it injects the fields of ReloadingVideoMakeSuccessActivity.
 */
package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReloadingVideoMakeSuccessActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReloadingVideoMakeSuccessActivitySubcomponent {
    void injectReloadingVideoMakeSuccessActivity(ReloadingVideoMakeSuccessActivity reloadingVideoMakeSuccessActivity);
}
