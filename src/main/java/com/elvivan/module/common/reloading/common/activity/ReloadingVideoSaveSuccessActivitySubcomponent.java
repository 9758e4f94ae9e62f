/*
 * Hilt entry point in the activity component. The component is cast to this interface to inject
 * the fields of ReloadingVideoSaveSuccessActivity.
 */
package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReloadingVideoSaveSuccessActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReloadingVideoSaveSuccessActivitySubcomponent {
    void injectReloadingVideoSaveSuccessActivity(ReloadingVideoSaveSuccessActivity reloadingVideoSaveSuccessActivity);
}
