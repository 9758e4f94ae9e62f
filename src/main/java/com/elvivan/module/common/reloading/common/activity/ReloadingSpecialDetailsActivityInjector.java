/*
 * Entry point installed in the activity component. Casting that component to this interface lets
 * the base activity call injectReloadingSpecialDetailsActivity, which fills the members the
 * activity declares for injection.
 */
package com.elvivan.module.common.reloading.common.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReloadingSpecialDetailsActivity.class)
@InstallIn({ActivityComponent.class})
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReloadingSpecialDetailsActivityInjector {
    void injectReloadingSpecialDetailsActivity(ReloadingSpecialDetailsActivity activity);
}
