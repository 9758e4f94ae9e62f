package app.service.callback

import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean

import base.BaseView2
import base.BaseView3

/**
 * 首页数据回调接口
 */
class HomeDataCallbacks {
    
    /**
     * 首页数据回调接口
     */
    interface HomeDataListener : BaseView3 {
        /**
         * Reloading数据加载成功回调
         * @param reloadingBean Reloading数据
         */
        fun onReloadingLoaded(reloadingBean: ReloadingBean?)
        
        /**
         * 轮播文本数据加载成功回调
         * @param carouselTexts 轮播文本列表
         */
        fun onCarouselTextLoaded(carouselTexts: List<CarouselTextBean>)
        
        /**
         * 轮播图片数据加载成功回调
         * @param carouselImages 轮播图片列表
         */
        fun onCarouselImageLoaded(carouselImages: List<CarouselTextImageBean>)
    }
    
    /**
     * 首页数据请求接口
     */
    interface HomeDataRequest : BaseView2<HomeDataListener> {
        /**
         * 请求Reloading数据
         */
        fun requestReloading()
        
        /**
         * 请求轮播文本数据
         */
        fun requestCarouselText()
        
        /**
         * 请求轮播图片数据
         */
        fun requestCarouselImage()
    }
}
