/*
 * Hilt entry point in the activity component. Its single method runs field injection on
 * ReloadingPreviewActivity once the component is cast to this interface.
 */
package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReloadingPreviewActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReloadingPreviewActivitySubcomponent {
    void injectReloadingPreviewActivity(ReloadingPreviewActivity reloadingPreviewActivity);
}
