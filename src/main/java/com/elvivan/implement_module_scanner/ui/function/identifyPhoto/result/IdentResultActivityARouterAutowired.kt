/*
 * Copies route extras into IdentResultActivity. inject casts the target to that activity, reads
 * "bean" as a serializable IdentBean, and reads "result" as a string. When extras are absent or
 * the key is missing, the activity's current mPath is kept.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_scanner.bean.IdentBean

class `IdentResultActivity$$ARouter$$Autowired` : ISyringe {
   private var serializationService: SerializationService? = null

   override fun inject(target: Any?) {
      this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      val activity: IdentResultActivity = target as IdentResultActivity
      activity.mBean = activity.intent.getSerializableExtra("bean") as IdentBean?
      activity.mPath = if (activity.intent.extras == null) {
         activity.mPath
      } else {
         activity.intent.extras!!.getString("result", activity.mPath)
      }
   }
}
