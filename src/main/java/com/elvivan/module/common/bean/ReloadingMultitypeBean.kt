package com.elvivan.module.common.bean

import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A row of the reloading lists: a material (dataType -5 picture, -4 video, from whether it has a
 * video) or an ad row (-2) that carries its loaded draw / native ad.
 */
class ReloadingMultitypeBean() : Serializable, MultiItemEntity {
    var dataType: Int = -2

    /** The adapter's view type is the data type. */
    override val itemType: Int get() = dataType
    var reloadingBean: ReloadingBean? = null
    @Transient
    var drawAd: GMDrawAd? = null
    @Transient
    var nativeAd: GMNativeAd? = null

    constructor(reloadingBean: ReloadingBean) : this() {
        this.reloadingBean = reloadingBean
        dataType = if (reloadingBean.video.isNullOrEmpty()) -5 else -4
    }
}
