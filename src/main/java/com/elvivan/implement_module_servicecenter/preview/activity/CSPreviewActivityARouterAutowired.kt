package com.elvivan.implement_module_servicecenter.preview.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.lib_common_new.bean.ReloadingBean

class `CSPreviewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CSPreviewActivity
        // A missing extra leaves null; the screen then closes with a toast.
        substitute.mData = substitute.intent.getParcelableExtra<ReloadingBean>("data")
    }
}
