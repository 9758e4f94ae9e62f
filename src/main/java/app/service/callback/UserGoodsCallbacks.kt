package app.service.callback

import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_login.bean.UserInfoBean

import pay.PayView

import base.BaseView2

/**
 * 用户和商品相关回调接口
 */
class UserGoodsCallbacks {
    
    /**
     * 用户信息和商品回调接口
     */
    interface UserGoodsListener : PayView {
        /**
         * 用户信息加载成功回调
         */
        fun onUserInfoLoaded(userInfo: UserInfoBean?)
        
        /**
         * 商品列表加载成功回调
         */
        fun onGoodsListLoaded(goodsList: GoodsListBean?, isRefresh: Boolean)
    }
    
    /**
     * 用户信息和商品请求接口
     */
    interface UserGoodsRequest : BaseView2<UserGoodsListener> {
        /**
         * 请求商品列表
         * @param goodsId 商品ID
         * @param showLoading 是否显示loading
         */
        fun requestGoodsInfo(goodsId: String, showLoading: Boolean = false)

        /**
         * 订阅规则
         */
        fun requestSubscribe()

    }
}
