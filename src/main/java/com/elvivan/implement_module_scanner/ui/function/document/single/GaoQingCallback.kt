/*
 * Handles the outcome of a high-quality request for a page in the single-page editor. On success
 * it decodes the Base64 image and may reapply the current filter. It saves the image to the given
 * path and to a new temporary filter file, then records both paths on the crop bean. It also marks
 * the enhancement as selected, shows the image and passes the result to the activity. On failure
 * it either calls triggerGaoqingSelect or closes the editor.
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

/**
 * 智能高清回调
 */
class GaoQingCallback(
    private val path: String, private val bean: PicEditCropBean,
    private val activity: PicEditSingleActivity
) :
    HighQualityCallback {
    override fun onError(errorCode: Int, msg: String) {
        val LOGIN_ING_CODE = 60002
        // Code 60002 goes to triggerGaoqingSelect and keeps the screen open; any other code shows
        // a toast and finishes the activity.
        if (errorCode == LOGIN_ING_CODE) PicEditSingleActivity.triggerGaoqingSelect(activity) else {
            ToastHelper.show("智能高清失败，请稍后再试")
            activity.finish()
        }
    }

    override fun onSuccess(result: GaoQingResultBean) {
        val decode: ByteArray = EncodeUtils.base64Decode(result.result)
        var bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        // An imageType of "2" is saved as returned. Other types first go through lightBitmapOther
        // with the activity's current filter function id and index.
        if (result.imageType == "2") {
            BitmapFileSaver.save(bitmap, path)
        } else {
            bitmap = bean.lightBitmapOther(
                PicEditSingleActivity.getFilterFunctionId(activity),
                PicEditSingleActivity.getFilterIndex(activity), bitmap
            )
            BitmapFileSaver.save(bitmap, path)
        }
        bean.gaoqingPath = path
        // Each success gets a fresh timestamped file name. The path is stored here before the save
        // below reads it back.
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
