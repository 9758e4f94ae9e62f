/*
 * Copies the route's title, type and imageUrl extras from a WebViewCountActivity's Intent into its
 * fields, keeping each field's current value when the extra is absent.
 */
package com.elvivan.implement_module_scanner.ui.function.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewCountActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a WebViewCountActivity, and a null target fails at the !! on the next
        // line.
        val substitute = target as WebViewCountActivity?
        substitute!!.title = if(substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
        // getIntExtra handles missing extras itself, so unlike the strings it needs no null check
        // on extras.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.imageUrl = if(substitute.intent.extras == null) substitute.imageUrl else substitute.intent.extras!!.getString("imageUrl", substitute.imageUrl)
    }
}
