package com.elvivan.implement_module_scanner.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import app.imageselect.ImageUploader
import app.realm.ToastHelper
import app.routes.data.ApiPaths
import com.elvivan.implement_module_scanner.utils.leohelp.UploadCallback
import com.elvivan.module.bean.GaoQingResultBean
import com.rxjava.rxlife.RxLife
import rxhttp.wrapper.param.RxHttp

/**
 * Smart HD ("gaoqing") and card recognition through the server, and the mapping between the
 * filter list's positions and the filter types of PicEditCropBean.
 * The list shows: 0 original, 1 smart HD, 2 enhance and sharpen, 3 enhance, 4 brighten, 5 grey,
 * 6 black-white, 7 ink-saving; the bean's types are 0 original, 1 brighten, 2 enhance, 3 grey,
 * 4 black-white, 5 ink-saving, 6 sharp colour, 7 the HD image itself.
 */
object GaoQingUtil {
    private val POSITION_TYPES = intArrayOf(0, 7, 6, 2, 1, 3, 4, 5)

    /** Filter type shown at this list position (0, the original, for an unknown position). */
    @JvmStatic
    fun positionToFilterType(position: Int): Int = POSITION_TYPES.getOrElse(position) { 0 }

    /** List position of this filter type (0 for an unknown type). */
    @JvmStatic
    fun filterTypeToPosition(type: Int): Int = POSITION_TYPES.indexOf(type).coerceAtLeast(0)

    @JvmStatic
    fun positionToType(position: Int): Int = positionToFilterType(position)

    @JvmStatic
    fun getFilterType(position: Int): Int = positionToFilterType(position)

    @JvmStatic
    fun getFilterIndex(type: Int): Int = filterTypeToPosition(type)

    /** The list item's id is its position, so a filter type's id is its position. */
    @JvmStatic
    fun indexToId(type: Int): Int = filterTypeToPosition(type)

    /** Smart HD of a whole page: the server's answer as it comes (base64 image in result). */
    @JvmStatic
    fun subscribe(path: String, owner: LifecycleOwner, onResult: (GaoQingResultBean) -> Unit) {
        request(path, owner, 0, emptyMap(), { onResult(it) }, {
            ToastHelper.showToast("智能高清失败，请稍后再试")
        })
    }

    /** Smart HD of the card inside the four corners (clockwise from top-left; the fourth is implied). */
    @JvmStatic
    fun requestHighDefinition(
        type: Int, path: String, owner: LifecycleOwner, resultDir: String,
        leftUpX: Int, leftUpY: Int, rightUpX: Int, rightUpY: Int, rightDownX: Int, rightDownY: Int,
        onSuccess: (Bitmap) -> Unit, onError: () -> Unit
    ) {
        val points = mapOf(
            "leftUpX" to leftUpX, "leftUpY" to leftUpY, "rightUpX" to rightUpX,
            "rightUpY" to rightUpY, "rightDownX" to rightDownX, "rightDownY" to rightDownY
        )
        request(path, owner, type, points, { decode(it)?.let(onSuccess) ?: onError() }, onError)
    }

    /** Card recognition of a photo with the scan options; the answer is the cut-out card. */
    @JvmStatic
    fun recognize(
        type: Int, path: String, owner: LifecycleOwner, resultDir: String,
        imageCount: Int, apiType: Int, enhanceMode: Int, roundImage: Int, dewarpImage: Int,
        correctDirection: Int, onSuccess: (Bitmap) -> Unit, onError: () -> Unit
    ) {
        val options = mapOf(
            "imageCount" to imageCount, "apiType" to apiType, "enhanceMode" to enhanceMode,
            "roundImage" to roundImage, "dewarpImage" to dewarpImage, "correctDirection" to correctDirection
        )
        request(path, owner, type, options, { decode(it)?.let(onSuccess) ?: onError() }, onError)
    }

    /** Smart HD of the other side of a card, inside three given corners; a card without one has nothing to do. */
    @JvmStatic
    fun processImage(
        type: Int, path: String?, owner: LifecycleOwner, resultDir: String,
        x1: Int, y1: Int, x2: Int, y2: Int, x3: Int, y3: Int,
        onSuccess: (Bitmap) -> Unit, onError: () -> Unit
    ) {
        if (path.isNullOrEmpty()) return
        requestHighDefinition(type, path, owner, resultDir, x1, y1, x2, y2, x3, y3, onSuccess, onError)
    }

    /** The HD picture of a smart-HD answer (null when it holds none). */
    @JvmStatic
    fun decodeResult(bean: GaoQingResultBean): Bitmap? = decode(bean)

    private fun decode(bean: GaoQingResultBean): Bitmap? {
        val bytes = Base64.decode(bean.result ?: return null, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** Uploads the picture, then asks the server for its HD version; both answers come on the main thread. */
    private fun request(
        path: String, owner: LifecycleOwner, type: Int, params: Map<String, Int>,
        onSuccess: (GaoQingResultBean) -> Unit, onError: () -> Unit
    ) {
        ImageUploader.compressAndUpload(path, object : UploadCallback {
            override fun onSuccess(url: String) {
                val call = RxHttp.postJson(ApiPaths.certCropPath).add("functionId", 9022)
                    .add("imageUrl", url).add("type", type)
                params.forEach { (k, v) -> call.add(k, v) }
                call.asClass(GaoQingResultBean::class.java)
                    .to(RxLife.toMain<GaoQingResultBean>(owner))
                    .subscribe({ onSuccess(it) }, { onError() })
            }

            override fun onFail(errorMsg: String?) = onError()
        })
    }
}
