/*
 * Uploads an image, posts the returned URL to an identify endpoint, and passes the parsed
 * `BaseTaksBean` to the view. `uploadImage` stores the path and scan type. `requestIdentify` later
 * reads that scan type as a query string to get the template id and item type. Upload failures are
 * posted to the UI thread. If the identify request fails, `IntegralHelper` may recover the result;
 * otherwise a service page opens, and its loading callback calls `requestIdentify` again with the
 * same URL.
 */
package com.elvivan.implement_module_scanner.ui.function.identify

import config.AppSettings
import RenmeRel.IntegralLoadView
import ZenveRex.ImageUploader
import mvp.BasePresenter
import errors.ErrorUtils
import app.realm.CenterServicesUtils
import integral.IntegralHelper
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.bean.BaseTaksBean
import javax.inject.Inject
import com.rxjava.rxlife.RxLife
import rxhttp.wrapper.param.RxHttp

class IdentifyPresenter @Inject constructor() : BasePresenter<IdentifyContract.IdentifyView>(), IdentifyContract.Presenter {

    var imagePath = ""

    /**
     * Query-style string such as "type=2&templateId=7"; `requestIdentify` reads it, so it must be
     * set before the upload finishes.
     */
    var scanType = ""

    override fun uploadImage(imagePath: String, type: String) {

        this.imagePath = imagePath
        // Set before `startIdentify` because the upload callback leads into `requestIdentify`,
        // which reads `scanType`.
        this.scanType = type

        startIdentify(imagePath)
    }

    fun startIdentify(path: String) {
        ImageUploader.getInstance().upload(path, object : ImageUploader.UploadCallback {
            override fun onProgress(current: Long, total: Long) {}
            override fun onSuccess(url: String?) {
                // A null or empty URL counts as a failed upload, so no identify request is sent.
                if (url==null || url.isEmpty()){
                    // Upload callbacks are not assumed to arrive on the main thread, so view
                    // updates are posted there.
                    ThreadUtils.runOnUiThread {
                        view.showMessage("图片上传失败，请稍后再试")
                    }

                }else{
                    LogUtils.e("拍照计数","1111",url)
                    requestIdentify(url)
                }
            }

            override fun onComplete() {}

            override fun onError(error: String?) {
                ThreadUtils.runOnUiThread {
                    view.showMessage("图片上传失败，请稍后再试")
                }
            }
        }
        )
    }



    fun requestIdentify(url: String) {

        // With scanType "type=2&templateId=7", the stored template id is "7", and "2" is sent as
        // `itemType` below.
        AppSettings.setGptTemplateId(parseQuery(scanType)["templateId"].toString())

        val request = RxHttp
            .postJson("/open/scan/task/object/identify/v2")
            .add("functionId", 9018)
            .add("img", url)
            .add("itemType", parseQuery(scanType)["type"])
            .asResponse(BaseTaksBean::class.java)
        // The subscription is tied to the view's lifecycle owner through `RxLife`, so results are
        // not delivered once that lifecycle ends.
        request.to(
            RxLife.to(
            view.bindLifecycleOwner())
        )
            .subscribe({ bean -> view.showResult(bean) }) { err ->
                IntegralHelper.handleError(view, err, object : IntegralHelper.Callback {
                    override fun onSuccess(bean: BaseTaksBean) {
                        view.showResult(bean)
                    }

                    override fun onFail() {
                        // The recovery page opens from whatever activity is on top at the time of
                        // the failure.
                        val topActivity = ActivityUtils.getTopActivity()
                        CenterServicesUtils.openPage(
                            topActivity,
                            ErrorUtils.getErrorCode(err),
                            9018,
                            bundleOf(
                                "functionPage" to "万物识图",
                                "function" to "物体识别接口",
                                "orderFrom" to "Recognize"
                            ),
                            ErrorUtils.getErrorMessage(err),
                            object : IntegralLoadView {
                                override fun showMessage(message: String?) {
                                    view.showMessage(ErrorUtils.toUserMessage(err))
                                }

                                // Retries the identify request once the points issue is resolved
                                override fun showLoading() {
                                    requestIdentify(url)
                                }

                                override fun otherError() {
                                    view.showMessage(ErrorUtils.toUserMessage(err))
                                }
                            })
                    }
                })
            }
    }

    // Parses a query-style string such as "a=1&b=2" into a key/value map
    fun parseQuery(input: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // Empty input yields a single empty piece with no "=", so the result is an empty map.
        val pairs = input.split("&")

        for (pair in pairs) {
            // A limit of 2 keeps later "=" signs in the value: "a=b=c" gives key "a" and value
            // "b=c". Pieces without "=" are skipped, and for a repeated key the last value wins.
            val kv = pair.split("=", limit = 2)
            if (kv.size == 2) {
                val key = kv[0]
                val value = kv[1]
                result[key] = value
            }
        }
        return result
    }

}
