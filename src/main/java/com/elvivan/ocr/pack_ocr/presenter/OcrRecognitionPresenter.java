package com.elvivan.ocr.pack_ocr.presenter;

/**
 * The OCR page's presenter under the name the activity component builds it by; the work is in
 * OcrPresenter.
 */
public class OcrRecognitionPresenter extends OcrPresenter {

    public OcrRecognitionPresenter() {
    }
}
