package com.elvivan.ocr.pack_ocr.activity;

import dagger.hilt.e_2;

/**
 * Entry point that OcrBaseActivity casts its component to when injecting OCRActivity.
 */
@j6.e_2
@e_2(y5.a_2.class)
@h6.a_2(topLevelClass = OCRActivity.class)
public interface OcrActivityInjector{
    void injectActivity(OCRActivity activity);
}
