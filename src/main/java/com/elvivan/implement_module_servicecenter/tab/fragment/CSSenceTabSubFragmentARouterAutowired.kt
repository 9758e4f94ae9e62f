/*
 * Fills the fragment's routed fields from its arguments bundle, reading the tab list as a
 * serializable list and the two ids as strings.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CSSenceTabSubFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CSSenceTabSubFragment
    // Throws if the fragment has no arguments; a missing tabList key gives null.
    substitute.mReloadingTabList = substitute.arguments!!.getSerializable("tabList") as java.util.ArrayList<com.elvivan.lib_common_new.bean.SenceCategroyBean>?
    substitute.mSenceID = substitute.arguments!!.getString("sence_id", substitute.mSenceID)
    // For both ids, a missing key keeps the field's current value as the default.
    substitute.mCollectionSenceId = substitute.arguments!!.getString("collectionSence_id", substitute.mCollectionSenceId)
  }
}
