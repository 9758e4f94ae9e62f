/*
 * Handles a high-quality result the same way as the path-based callback, except the target path
 * lives in a shared Ref.ObjectRef. The ref is read only when the callback fires, so a value the
 * holder assigned after this callback was created is the one used. Success writes the image there
 * and to a new filter file, updates the crop bean and shows the image. Failure code 60002 calls
 * triggerGaoqingSelect; other codes end the activity.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import BelbeNor.HighQualityCallback
import BelbeNor.BitmapFileSaver

import app.realm.ToastHelper

import android.graphics.BitmapFactory

import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.module.bean.GaoQingResultBean

import com.blankj.utilcode.util.EncodeUtils

import storage.PathResolver

import kotlin.jvm.internal.Ref

/**
 * 智能高清回调
 */
class GaoQingRefCallback(
    private val ref: Ref.ObjectRef<String>,
    private val bean: PicEditCropBean,
    private val activity: PicEditSingleActivity
) :
    HighQualityCallback {
    override fun onError(errorCode: Int, msg: String) {
        val LOGIN_ING_CODE = 60002
        if (errorCode == LOGIN_ING_CODE) PicEditSingleActivity.triggerGaoqingSelect(activity) else {
            ToastHelper.show("智能高清失败，请稍后再试")
            activity.finish()
        }
    }

    override fun onSuccess(result: GaoQingResultBean) {
        val decode: ByteArray = EncodeUtils.base64Decode(result.result)
        var bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        if (result.imageType == "2") {
            // The ref is dereferenced at this point, not at construction, so its current element
            // decides where the file goes.
            BitmapFileSaver.save(bitmap, ref.element)
        } else {
            bitmap = bean.lightBitmapOther(
                PicEditSingleActivity.getFilterFunctionId(activity),
                PicEditSingleActivity.getFilterIndex(activity), bitmap
            )
            BitmapFileSaver.save(bitmap, ref.element)
        }
        // The gaoqing path on the bean matches the file just written, as long as nothing reassigns
        // the ref in between.
        bean.gaoqingPath = ref.element
        PicEditSingleActivity.setFilterPath(
            activity, PathResolver.getPictureDir() + "picture-filter-" + System.currentTimeMillis() + "temp.jpg"
        )
        BitmapFileSaver.save(bitmap, PicEditSingleActivity.getFilterPath(activity))
        bean.filterPath = PicEditSingleActivity.getFilterPath(activity)
        activity.gaoqingSelected = true
        PicEditSingleActivity.getBinding(activity).adContainerAnnotation
            .setImageBitmap(bitmap)
        PicEditSingleActivity.onGaoqingResult(activity, result)
    }
}
