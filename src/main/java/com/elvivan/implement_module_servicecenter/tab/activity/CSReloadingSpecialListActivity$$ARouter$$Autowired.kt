/*
 * Fills CSReloadingSpecialListActivity.reloadingSpecialBeanList from the intent's beanList string
 * extra. inject looks up ARouter's SerializationService and, only if one exists, parses the string
 * as MutableList<SenceCategroyBean>.
 */
package com.elvivan.implement_module_servicecenter.tab.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.lib_common_new.bean.SenceCategroyBean

class `CSReloadingSpecialListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        // Passing any other object type throws ClassCastException.
        val target = `object` as CSReloadingSpecialListActivity
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Without a SerializationService the field keeps its current value.
        if (serializationService != null) {
            target.reloadingSpecialBeanList = serializationService!!.parseObject(target.intent.getStringExtra("beanList"), object : TypeWrapper<MutableList<SenceCategroyBean>>() {}.type)
        }
    }

    private var serializationService: SerializationService? = null
}
