package com.elvivan.module.common.widget.video.cache

/**
 * One video preload started by [VideoPreloadManager]: the server url, its list position and the id
 * that TXVodPreloadManager gave the running preload (used to stop it).
 */
class PreloadTask {
    var mRawUrl: String? = null
    var mPosition: Int = 0
    var mTaskId: Int = -1
}
