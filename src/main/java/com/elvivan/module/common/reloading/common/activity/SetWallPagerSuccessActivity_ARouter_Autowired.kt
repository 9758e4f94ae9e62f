/*
 * Copies "videoId" and "videoCover" from the launch intent into the wallpaper screen's fields.
 * Each field keeps its current value when its extra is absent.
 */
package com.elvivan.module.common.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route extras into the activity's @Autowired fields.
 */
class `SetWallPagerSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a SetWallPagerSuccessActivity; any other object throws
        // ClassCastException.
        val substitute = target as SetWallPagerSuccessActivity
        substitute.mVideoId = substitute.intent.getLongExtra("videoId", substitute.mVideoId)
        // getString is only called on a non-null extras bundle. A missing key keeps the existing
        // cover.
        substitute.mVideoCover = if (substitute.intent.extras == null) substitute.mVideoCover else substitute.intent.extras!!.getString("videoCover", substitute.mVideoCover)
    }
}
