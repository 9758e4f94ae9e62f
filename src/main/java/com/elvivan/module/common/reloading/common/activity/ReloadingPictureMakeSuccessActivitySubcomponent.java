/*
 * Hilt entry point in the activity component. Casting that component to this interface and calling
 * its one method fills the injected fields of ReloadingPictureMakeSuccessActivity.
 */
package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReloadingPictureMakeSuccessActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReloadingPictureMakeSuccessActivitySubcomponent {
    void injectReloadingPictureMakeSuccessActivity(ReloadingPictureMakeSuccessActivity reloadingPictureMakeSuccessActivity);
}
