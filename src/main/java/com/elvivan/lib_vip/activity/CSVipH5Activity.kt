/*
 * Hosts a membership web page in a BridgeWebView and lets the page drive native purchase actions.
 * initView turns on JavaScript, registers the bridge handlers, then builds and loads the page URL.
 * When the page calls getGoodsList, its callback is kept and answered later in onGoodsListResult
 * with the list as JSON. When the page calls startPay, its JSON is parsed and passed to
 * startOrder, which picks an order type. The back key and the close and agreement actions are also
 * routed through the bridge.
 */
package com.elvivan.lib_vip.activity

import com.github.lzyzsd.jsbridge.CallBackFunction
import app.service.callback.GoodsCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.net.response.RequestHeaderStore
import json.JsonUtils
import userinfo.UserInfoManager
import app.provider.Model
import org.json.JSONObject
import router.navigateTo
import service.ServiceProvider as Services
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_vip.databinding.CsVipWebviewActivityBinding

/**
 * 会员H5页面，通过JsBridge与网页交互
 */
@AndroidEntryPoint
@Route(path = "/vip/CSVipH5Activity")
class CSVipH5Activity :
    Hilt_CSVipH5Activity<CsVipWebviewActivityBinding, GoodsCallbacks.GoodsListener, Model>(),
    GoodsCallbacks.GoodsListener {

    /**
     * Injected from the "webUrl" extra. It holds the page URL, which initView fills in when empty
     * and then extends with a query.
     */
    @Autowired(name = "webUrl")
    @JvmField
    var mWebView: String? = null

    @Autowired(name = "memberId")
    @JvmField
    var mMemberId: String? = null
    /**
     * Callback from the latest getGoodsList request. Each new request overwrites it, so only the
     * most recent caller gets the list. It stays null until the page asks, and until then
     * onGoodsListResult does nothing.
     */
    private var getSplashContainer: CallBackFunction? = null

    /**
     * Logs an analytics event, then chooses the order type. A startPayType of "wechat" goes to
     * submitOrder with a fixed false flag. Any other value, null included, goes to submitSignOrder
     * with bean.isSubscribe. Both calls pass "member" and mOrderFrom.
     */
    fun startOrder(bean: GoodsListBean) {
        Services.getMobClickAgentService()?.onEventObject(
            this, "vipcenter.order"
        )
        if ("wechat" == bean.startPayType) {
            servicePay.submitOrder(
                bean.realPrice,
                bean.id,
                bean.discountAmount,
                "member",
                bean.gType,
                false,
                bean.couponIds,
                mOrderFrom
            )
        } else {
            servicePay.submitSignOrder(
                bean.realPrice,
                bean.id,
                bean.discountAmount,
                "member",
                bean.gType,
                bean.isSubscribe,
                bean.couponIds,
                mOrderFrom
            )
        }
    }

    /**
     * Returns the opposite of the base class's answer.
     */
    override fun isCanShowHotSplash(): Boolean {
        return !super.isCanShowHotSplash()
    }

    /**
     * This getter and the ones after it return null, because the content is drawn by the web page.
     * Only getPageFinishView returns a real view.
     */
    override fun getContentView(): View? {
        return null;
    }

    override fun getBottomView(): View? {
        return null;
    }

    override fun getRecyclerView(): RecyclerView? {
        return null;
    }

    override fun getHeaderView(): View? {
        return null;
    }

    override fun getFooterView(): View? {
        return null;
    }

    override fun getPayView(): View? {
        return null;
    }

    override fun getAgreementView(): View? {
        return null;
    }

    override fun getTitleTextView(): TextView? {
        return null;
    }

    override fun getPriceTextView(): TextView? {
        return null;
    }

    override fun getOriginalPriceTextView(): TextView? {
        return null;
    }

    override fun getTipsTextView(): TextView? {
        return null;
    }

    override fun getBannerImageView(): AppCompatImageView? {
        return null;
    }

    override fun getPageFinishView(): View {
        return mBinding.pageFinish;
    }

    /**
     * Returns the opposite of the base class's title-bar default.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    override fun initView() {
        super.initView()
        val bridgeWebview = mBinding.bridgeWebView;
        val settings = bridgeWebview.settings
        settings.domStorageEnabled = true //h5的localstorage
        settings.javaScriptEnabled = true
        // Exposes JsFunction to page script as the object "jsFunction", so the page can read
        // header values synchronously.
        bridgeWebview.addJavascriptInterface(JsFunction(), "jsFunction");
        bridgeWebview.registerHandler("getGoodsList") { data, function ->
            getSplashContainer = function
            // Nothing is sent back here; the saved function is answered from onGoodsListResult.
            deferredJump().getMemberWeight2()
        }

        bridgeWebview.registerHandler("startPay") { data, function ->
            try {
                // If the JSON is malformed, the catch below shows a failure message instead of the
                // page getting a crash.
                val bean = JsonUtils.fromJson(data, GoodsListBean::class.java)
                startOrder(bean)
            } catch (e: Exception) {
                showFailed("数据异常,请稍后再试")
                e.printStackTrace()
            }
        }
        bridgeWebview.registerHandler("handleClosePage") { data, function ->
            finish()
        }
        bridgeWebview.registerHandler("handleJumpToAgreement") { data, function ->
            val bundle = bundleOf(
                "type" to data.toInt()
            )
            bridgeWebview.context.navigateTo(
                "/servicecenter/entrance/AgreementActivity",
                bundle
            )
        }

        if (mWebView.isNullOrEmpty()) {
            mWebView = "${
                Services.getServiceCenter()?.getConfig()?.getH5Url()
            }#/member/entrance"
        }
        if (mMemberId.isNullOrEmpty()) {
            mMemberId = UserInfoManager.memberId
        }
        // With mOrderFrom "home" and member "42", the URL ends
        // "#/member/entrance?memberEntrance=home&memberShipId=42". The query sits inside the
        // fragment, so only page script reads it, not the server.
        mWebView += "?memberEntrance=$mOrderFrom&memberShipId=$mMemberId"
        LogUtils.d("viph5:$mWebView")
        bridgeWebview.loadUrl(mWebView!!)
    }

    override fun onBackPressed() {
        // super is not called, so the activity stays open. The page decides what happens and can
        // close the activity through handleClosePage.
        mBinding.bridgeWebView.callHandler("handleRetention", "") {
            // 忽略js返回结果，页面不关闭
        }
    }

    override fun onGoodsListResult(vipCenterBean: List<GoodsListBean>) {
        // Serializes the goods list and answers the callback saved by getGoodsList.
        val listData = JsonUtils.toJson(vipCenterBean)
        getSplashContainer?.onCallBack(listData)
    }


    class JsFunction {
        @JavascriptInterface
        fun getHeaderInfo(): String {
            val param = JSONObject()
            param.put("token", RequestHeaderStore.getUserTokenOrCached())
            param.put("channel", RequestHeaderStore.ChannelHolder.getChannel())
            param.put("os", "android")
            param.put("versionCode", AppUtils.getAppVersionCode().toString())
            param.put("viersion", AppUtils.getAppVersionName())
            param.put("brandModel", Build.BRAND + "_" + Build.MODEL)
            param.put("package", AppUtils.getAppPackageName())
            param.put("tenantCode", RequestHeaderStore.getTenantCode3())
            param.put("productId", RequestHeaderStore.getProductId3())
            param.put("applicationId", RequestHeaderStore.getApplicationId2())
            param.put("country", RequestHeaderStore.getCountry())
            return param.toString()
        }
    }


}
