package com.elvivan.scan.entrance;

import dagger.hilt.InstallIn;

import hiltcodegen.TopLevelClassAnnotation;

import hiltsupport.GeneratedEntryPoint;

import hiltcomponents.ActivityModule;

/**
 * Entry point that the generated component implements; Hilt_SplashActivity casts to it in order to
 * inject.
 */
@InstallIn(ActivityModule.class)
@TopLevelClassAnnotation(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
public interface SplashActivityComponent {
    void injectSplashActivity(SplashActivity splashActivity);
}
