/*
 * Entry point in the activity component. Hilt_SplashActivity.injectIfNeeded casts its component to
 * this type to inject a SplashActivity.
 */
package com.elvivan.scan.entrance;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
public interface SplashActivityComponent {
    void injectSplashActivity(SplashActivity splashActivity);
}
