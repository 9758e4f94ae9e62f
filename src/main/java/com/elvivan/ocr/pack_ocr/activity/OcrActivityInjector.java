/*
 * Hilt entry point on the activity component whose single method injects fields into an
 * OCRActivity.
 */
package com.elvivan.ocr.pack_ocr.activity;

import dagger.hilt.InstallIn;

@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = OCRActivity.class)
public interface OcrActivityInjector{
    void injectOCRActivity(OCRActivity activity);
}
