package com.elvivan.implement_module_scanner.utils.leohelp

/**
 * Outcome of an image upload (app.imageselect.ImageUploader): the file's URL, or a message for the
 * user. The screens override the failure under three names; the uploader calls [onFailure], which
 * passes the message on to [onError] and then [onFail] unless overridden.
 */
interface UploadCallback {
    fun onSuccess(url: String)

    fun onFailure(msg: String?) = onError(msg)

    fun onError(errMsg: String?) = onFail(errMsg)

    fun onFail(errorMsg: String?) {}
}
