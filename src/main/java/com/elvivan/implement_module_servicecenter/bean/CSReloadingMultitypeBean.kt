package com.elvivan.implement_module_servicecenter.bean

import app.ads.adapter.AdAdapter
import java.io.Serializable

/**
 * A row of the service-center material lists: dataType -2 is a feed-ad row that holds its loaded
 * ad, other rows are materials.
 */
class CSReloadingMultitypeBean : Serializable {
    var dataType: Int = 0
    var reloadingBean: com.elvivan.lib_common_new.bean.ReloadingBean? = null
    @Transient
    var gmNativeAd: AdAdapter? = null
}
