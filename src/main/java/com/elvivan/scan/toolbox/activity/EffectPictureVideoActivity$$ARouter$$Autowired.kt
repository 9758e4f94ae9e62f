/*
 * Copies the route extras "videoCover", "videoUrl" and "effectType" into the matching
 * EffectPictureVideoActivity fields when inject is called. A field keeps its current value when
 * its key, or the whole extras bundle, is missing.
 */
package com.elvivan.scan.toolbox.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EffectPictureVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as EffectPictureVideoActivity
        substitute.mVideoCover = if (null == substitute.intent.extras)
            substitute.mVideoCover else
            substitute.intent.extras?.getString("videoCover", substitute.mVideoCover)
        substitute.mVideoUrl = if (null == substitute.intent.extras)
            substitute.mVideoUrl else
            substitute.intent.extras?.getString("videoUrl", substitute.mVideoUrl)
        substitute.mEffectType = substitute.intent.getIntExtra("effectType", substitute.mEffectType)
    }
}
