/*
 * Fills IdentDetailActivity's bean field from the launching intent, acting as that screen's
 * ARouter injector.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.alibaba.android.arouter.launcher.ARouter

class `IdentDetailActivity$$ARouter$$Autowired` : ISyringe {
  private lateinit var serializationService: SerializationService
  
  @Suppress("UNCHECKED_CAST")
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as IdentDetailActivity
    // A missing extra leaves mBean null; an extra of another type makes the cast throw
    // ClassCastException.
    substitute.mBean = substitute.intent.getSerializableExtra("bean") as IdentBean?
  }
}
