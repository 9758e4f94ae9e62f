package com.elvivan.implement_module_scanner.ui.function.identify

/**
 * Made by identify.injection.IdentifyResultProvider for the object-recognition result; the points
 * gate itself is the presenter's (IdentifyPresenter opens the purchase page when the server refuses).
 */
class PayCallback
