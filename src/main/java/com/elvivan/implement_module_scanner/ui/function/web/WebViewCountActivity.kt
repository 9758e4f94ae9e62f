/*
 * Shows a web page opened through an ARouter path, with the page title, a mode and an optional
 * image URL taken from route extras. onCreate builds the page URL from the H5 base, the login
 * state and a theme colour, then passes it to loadPage. loadPage sets up the WebView: a JavaScript
 * object that returns request header data, bridge handlers for closing the screen and picking an
 * image, and a progress bar driver. Picking an image goes from selection to compress-and-upload.
 * The uploaded URL is then sent back to the page through handleGetImageUrl, with a loading view
 * shown while the upload runs.
 */
package com.elvivan.implement_module_scanner.ui.function.web

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.RequiresApi
import app.imageselect.ImageUploader
import app.imageselect.ImgSelectListener
import app.imageselect.ImgSelectUtil
import app.net.response.RequestHeaderStore
import app.realm.CenterServicesUtils
import app.realm.ToastHelper as ToastUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.databinding.ActivityWebviewCountBinding
import com.elvivan.implement_module_scanner.utils.leohelp.UploadCallback
import com.elvivan.module.res.R
import MvBL5tO1dBITv58aUrvr.UrlConfig
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/scanner/activity/WebViewCountActivity")
class WebViewCountActivity : Hilt_WebViewCountActivity<ActivityWebviewCountBinding>() {

    @JvmField @Autowired(name = "title") var title: String = ""
    @JvmField @Autowired(name = "type") var type: Int = 2
    @JvmField @Autowired(name = "imageUrl") var imageUrl: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no title extra, this is the empty default.
        setBaseTitleName(title)
        getBaseTitleBar()?.setLineVisible(true)

        // isMember is 2 when logged in and 1 otherwise.
        val isLoggedIn = if (CenterServicesUtils.isLoggedIn()) 2 else 1
        val colorValue = getColor(R.color.c_3799FF_res)
        // Masking with 0xFFFFFF drops the alpha byte. For example, 0xFF112233 formats as
        // "#112233", and the next line strips the '#' to give "112233" for the query.
        val colorHex = String.format("#%06X", (0xFFFFFF and colorValue))
        val colorStringFormat = colorHex.replace("#", "")
        var url =
            if (type == 2) {
                UrlConfig.getH5Url() + "/#/feedbackScan?isMember=$isLoggedIn&themeColor=$colorStringFormat&defaultTab=2"
            } else {
                UrlConfig.getH5Url() + "/#/feedbackScan?isMember=$isLoggedIn&themeColor=$colorStringFormat&image=$imageUrl&defaultTab=1"
            }
        loadPage(url)
    }

    class JsFunction {
        @JavascriptInterface
        fun getHeaderInfo(): String {
            val jsonObject = JsonObject()
            jsonObject.addProperty("token", RequestHeaderStore.getUserTokenOrCached())
            jsonObject.addProperty("channel", RequestHeaderStore.getRegisterChannelOrDefault())
            jsonObject.addProperty("os", "android")
            jsonObject.addProperty("versionCode", AppUtils.getAppVersionCode().toString())
            jsonObject.addProperty("viersion", AppUtils.getAppVersionName())
            jsonObject.addProperty("brandModel", Build.BRAND + "_" + Build.MODEL)
            jsonObject.addProperty("package", AppUtils.getAppPackageName())
            jsonObject.addProperty("tenantCode", RequestHeaderStore.getTenantCode())
            jsonObject.addProperty("productId", RequestHeaderStore.getProductId())
            jsonObject.addProperty("applicationId", RequestHeaderStore.getApplicationId())
            jsonObject.addProperty("country", RequestHeaderStore.getCountry())
            return jsonObject.toString()
        }
    }

    fun loadPage(url: String) {
        // Page script must call the object by the name "jsFunction".
        mBinding.webView.addJavascriptInterface(JsFunction(), "jsFunction")

        // The handler names must match the names the page calls. handleGoBack closes the activity
        // and ignores its payload.
        mBinding.webView.registerHandler("handleGoBack") { _, _ ->
            finish()
        }


        mBinding.webView.registerHandler("handleUploadImage") { _, _ ->
            LogUtils.e("seekSuccess","1111","handleUploadImage")
            // The callback holds this activity so it can show loading and talk back to the WebView
            // after the upload.
            ImgSelectUtil.select(this, ImagePickCallback(this))
        }

        mBinding.webView.setWebChromeClient(object : WebChromeClient() {
            // setProgress with an animate flag needs API 24. The bar stays visible below 100 and
            // is hidden at 100.
            @RequiresApi(Build.VERSION_CODES.N)
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mBinding.progressBar.setProgress(newProgress, true)
                if (newProgress < 100) {
                    mBinding.progressBar.setVisibility(View.VISIBLE)
                } else {
                    mBinding.progressBar.setVisibility(View.GONE)
                }
            }
        })

        // The bridge handlers and the chrome client are registered before loadUrl, so they are in
        // place when the page starts.
        mBinding.webView.loadUrl(url)
    }

    private class ImagePickCallback(private val activity: WebViewCountActivity) :
        ImgSelectListener {
        /**
         * Only the first selected path is uploaded, so an empty list throws at pathList[0].
         */
        override fun onSelected(pathList: List<String>) {
            activity.showLoadingView("")
            ImageUploader.compressAndUpload(pathList[0], PickUploadCallback(activity))
        }

        private class PickUploadCallback(private val activity: WebViewCountActivity) :
            UploadCallback {
            override fun onSuccess(url: String) {
                activity.hideLoadingView()
                // Passes the uploaded URL to the page's handleGetImageUrl handler and ignores the
                // page's response.
                activity.mBinding.webView.callHandler("handleGetImageUrl", url) {}
            }

            override fun onFail(errorMsg: String?) {
                activity.hideLoadingView()
                // Shows the uploader's error message, or a fixed fallback text when that message
                // is null.
                ToastUtil.show(errorMsg ?: "图片上传失败，请稍后再试")
            }
        }
    }

}
