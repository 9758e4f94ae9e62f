/*
 * Hilt entry point in the activity component. Its one method performs field injection on
 * ReloadingVideoMakingActivity after the component is cast to this type.
 */
package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReloadingVideoMakingActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReloadingVideoMakingActivitySubcomponent {
    void injectReloadingVideoMakingActivity(ReloadingVideoMakingActivity reloadingVideoMakingActivity);
}
