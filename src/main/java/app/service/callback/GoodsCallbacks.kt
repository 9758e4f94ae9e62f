/*
 * Pairs a listener that receives the goods list with a request interface generic over that
 * listener.
 */
package app.service.callback

import com.elvivan.export_module_servicecenter.bean.GoodsListBean

import base.BaseView2
import base.BaseView3

/**
 * 商品相关回调
 */
class GoodsCallbacks {
    
    interface GoodsListener : BaseView3 {
        fun onGoodsListResult(goodsList: List<GoodsListBean>)
    }
    
    interface GoodsRequest : BaseView2<GoodsListener> {
        fun requestGoodsList()
    }
}
