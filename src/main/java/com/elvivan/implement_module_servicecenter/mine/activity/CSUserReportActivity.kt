/*
 * Hosts the service-center web app's inform page in a WebView and gives that page native image
 * upload. onCreate sets the title from the routed mTitle or a fixed default, may block screen
 * capture, and calls loadInformPage. loadInformPage configures the WebView, registers its handlers
 * and then loads a URL built from request-header values and the user's mobile. When the page
 * invokes handleUploadImage, selectImage picks and compresses an image and hands it to the
 * presenter; a URL arriving through onImageUrlReceived goes back to the page via
 * handleGetImageUrl. The webView and progressBar come from the subscription screen's binding.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.databinding.CsActivitySubscribeManagerBinding
import app.net.response.RequestHeaderStore
import contract.UserReportContract
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.FileUtils
import mvp.UserReportPresenter
import servicecenter.getServiceCenter
import app.realm.ToastHelper as ToastUtils
import userinfo.UserInfoManager as UserMgr
import ZenveRex.SwitchConfigManager
import app.image.ImageCompressor as ImageCompressUtils
import util.PictureSelectorUtil as ImagePicker

@AndroidEntryPoint
@Route(path = "/servicecenter/mine/UserReportActivity")
class CSUserReportActivity :
    Hilt_CSUserReportActivity<CsActivitySubscribeManagerBinding, UserReportContract.View, UserReportPresenter>(),UserReportContract.View{

    @JvmField
    @Autowired(name = "title")
    var mTitle: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to a fixed default title when mTitle is null.
        setBaseTitleName(mTitle ?: "意见反馈")
        // FLAG_SECURE blocks screenshots and screen recording of this window
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false)
            .apply { statusBarDarkFont(true) }
            .init()
        loadInformPage()
    }

    fun loadInformPage() {
        // No value here goes through Uri.encode, and a null service center or config yields the
        // text "null" as the base.
        val webUrl = "${getServiceCenter()?.getConfig()?.webBaseUrl}#/inform?tenantCode=${RequestHeaderStore.getTenantCode()}&productId=${RequestHeaderStore.getProductId()}&token=${RequestHeaderStore.getUserTokenOrCached()}&mobile=${UserMgr.mobile}&applicationId=${RequestHeaderStore.getApplicationId()}&os=android&country=${RequestHeaderStore.getCountry()}&channel=${RequestHeaderStore.getRegisterChannelOrDefault()}"
        LogUtils.d("${getServiceCenter()?.getConfig()?.webBaseUrl}#/inform")
        mBinding.webView.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    mBinding.progressBar.apply {
                        if (newProgress < 100) {
                            visibility = View.VISIBLE
                            progress = newProgress
                        } else {
                            progress = 100
                            visibility = View.GONE
                        }
                    }
                }
            }
            settings.domStorageEnabled = true
            // Compatibility mode lets the page load some insecure-origin content that the
            // WebView's stricter default mode would block.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // Both handlers are registered before loadUrl runs.
            registerHandler("handleUploadImage") { data, function -> this@CSUserReportActivity.selectImage() }
            registerHandler("handleGoBack") { data, function -> this@CSUserReportActivity.onBackPressed() }

            loadUrl(webUrl)
        }
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onImageUrlReceived(url: String) {
        LogUtils.d(url)
        // The empty callback ignores any reply from the page.
        mBinding.webView.callHandler("handleGetImageUrl",url){

        }
    }

    fun selectImage(){
        ImagePicker.startGallery(this){
            // The picked file must exist and so must its compressed copy; if either check fails,
            // control falls through to the toast.
            if (FileUtils.isFileExists(it)){
                val compressImageDesPath = ImageCompressUtils.compressImage(this, it)
                if (FileUtils.isFileExists(compressImageDesPath)) {
                    presenter.uploadImage(compressImageDesPath)
                    return@startGallery
                }
            }
            ToastUtils.show("图片获取失败，请稍后再试")
        }
    }
}
