/*
 * Copies the "type" int extra from the target ARActivity's launch intent into its type property,
 * keeping the current value as the default when the extra is absent.
 */
package com.elvivan.ar.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ARActivity$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService

    
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ARActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        
    }
}
