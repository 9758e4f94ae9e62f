/*
 * Entry point installed in the activity component. Casting that component to this interface lets
 * the base activity call injectEffectEntranceActivity to fill the activity's injected members.
 */
package com.elvivan.module.common.reloading;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = EffectEntranceActivity.class)
@InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@dagger.hilt.internal.GeneratedEntryPoint
public interface EffectEntranceActivityInjector {
    void injectEffectEntranceActivity(EffectEntranceActivity activity);
}
