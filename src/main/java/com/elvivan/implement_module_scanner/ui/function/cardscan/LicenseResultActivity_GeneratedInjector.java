package com.elvivan.implement_module_scanner.ui.function.cardscan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component, so each LicenseResultActivity is injected
 * with activity-scoped bindings.
 */
@OriginatingElement(topLevelClass = LicenseResultActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LicenseResultActivity_GeneratedInjector {
    void injectLicenseResultActivity(LicenseResultActivity licenseResultActivity);
}
