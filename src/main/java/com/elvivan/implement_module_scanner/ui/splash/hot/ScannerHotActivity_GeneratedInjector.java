package com.elvivan.implement_module_scanner.ui.splash.hot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component (named by
 * app.injectors.ScannerHotActivityEntryPoint); the hot-start splash receives no members.
 */
@OriginatingElement(topLevelClass = ScannerHotActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ScannerHotActivity_GeneratedInjector {
    void injectScannerHotActivity(ScannerHotActivity scannerHotActivity);
}
