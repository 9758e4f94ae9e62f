/*
 * Copies the fragment's router arguments into its fields: "tabId" as Long, "pagefrom" as Int and
 * "sence_id" as String; a missing key keeps the field's current value.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CSSenceListFragment$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

   override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CSSenceListFragment
    // arguments!! throws if the fragment has no arguments bundle.
    substitute.tabId = substitute.arguments!!.getLong("tabId", substitute.tabId)
     substitute.mPageFrom = substitute.arguments!!.getInt("pagefrom", substitute.mPageFrom)
     substitute.mSenceId = substitute.arguments!!.getString("sence_id", substitute.mSenceId)
  }
}
