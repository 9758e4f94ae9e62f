package com.elvivan.lib_common_new.bean

import app.ads.adapter.NativeAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * One page of the preview pager: a material (dataType -4 video, -5 picture) or an ad page (-2)
 * that holds its loaded ad; a failed ad page is marked isRemove.
 */
class PreviewInfoBean : MultiItemEntity, Serializable {
    var id: Long = 0
    var dataType: Int = -2
    var reloadingBean: ReloadingBean? = null
    @Transient
    var gmDrawAd: NativeAd? = null
    @Transient
    var gmNativeAd: NativeAd? = null
    var isRemove: Boolean = false

    override val itemType: Int
        get() = dataType
}
