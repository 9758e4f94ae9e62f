package com.elvivan.module.common.bean

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A row of the recommend list: a material (-5 picture, -4 video), a special (-3), a diversion
 * (-6) or a native ad (-2).
 */
class ReloadingRecommendMultitypeBean() : Serializable, MultiItemEntity {
    var dataType: Int = -2

    /** The adapter's view type is the data type. */
    override val itemType: Int get() = dataType
    var reloadingBean: ReloadingBean? = null
    var reloadingSpecialBean: ReloadingSpecialBean? = null
    var reloadingDiversionBean: ReloadingDiversionBean? = null
    @Transient
    var nativeAd: GMNativeAd? = null

    constructor(reloadingBean: ReloadingBean) : this() {
        this.reloadingBean = reloadingBean
        dataType = if (reloadingBean.video.isNullOrEmpty()) -5 else -4
    }

    constructor(reloadingSpecialBean: ReloadingSpecialBean) : this() {
        this.reloadingSpecialBean = reloadingSpecialBean
        dataType = -3
    }

    constructor(reloadingDiversionBean: ReloadingDiversionBean) : this() {
        this.reloadingDiversionBean = reloadingDiversionBean
        dataType = -6
    }
}
