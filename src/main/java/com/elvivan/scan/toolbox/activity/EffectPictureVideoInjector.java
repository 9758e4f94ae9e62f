package com.elvivan.scan.toolbox.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component. Hilt_EffectPictureVideoActivity casts its generated
 * component to this type to inject.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EffectPictureVideoActivity.class)
@GeneratedEntryPoint
public interface EffectPictureVideoInjector {
    void injectEffectPictureVideoActivity(EffectPictureVideoActivity activity);
}
