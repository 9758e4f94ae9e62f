package com.elvivan.scan.toolbox.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component. Hilt_EffectPictureMakeResultActivity casts its generated
 * component to this type to inject.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EffectPictureMakeResultActivity.class)
@GeneratedEntryPoint
public interface EffectPictureMakeResultInjector {
    void injectEffectPictureMakeResultActivity(EffectPictureMakeResultActivity activity);
}
