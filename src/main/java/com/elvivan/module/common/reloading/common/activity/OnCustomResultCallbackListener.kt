package com.elvivan.module.common.reloading.common.activity

/**
 * Result of a face picture picked (and cropped) for the preview screen: the path of the picture
 * file to check and use.
 */
fun interface OnCustomResultCallbackListener {
    fun onCustomResultCallbackListener(destinationPath: String)
}
