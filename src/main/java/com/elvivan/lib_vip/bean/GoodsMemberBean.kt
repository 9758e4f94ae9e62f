package com.elvivan.lib_vip.bean

import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import java.io.Serializable

/**
 * The goods of one membership kind, grouped for the VIP page's member tabs.
 */
class GoodsMemberBean : Serializable {
    var memberId: String? = null
    var memberName: String? = null
    var goodsList: MutableList<GoodsListBean> = mutableListOf()
}
