package ocrpresenter

import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_scanner.bean.OcrResultBean
import com.elvivan.implement_module_scanner.bean.Region
import com.elvivan.implement_module_scanner.bean.RegionX
import com.elvivan.module.common.util.OssUploader
import com.elvivan.ocr.bean.OCRDataBean
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mvp.BasePresenter
import mvp.BaseView
import rxhttp.wrapper.param.RxHttp
import javax.inject.Inject

/**
 * Recognises the text of one page of the OCR result screen: the picture is uploaded and read by
 * the backend's text recognition (the handwriting model when asked); the answer's paragraphs become
 * the result's text blocks and its words the blocks' lines.
 */
open class OcrRealPresenter<V : BaseView> @Inject constructor() : BasePresenter<V>() {

    /** [done] gets the result on the main thread, or null when the upload or recognition failed. */
    protected fun recognize(path: String, write: Boolean, done: (OcrResultBean?) -> Unit) {
        OssUploader.getInstance().uploadFile(path, object : OssUploader.UploadCallback {
            override fun onStart() {}

            override fun onProgress(current: Long, total: Long) {}

            override fun onFailed(errorMessage: String?) = ThreadUtils.runOnUiThread { done(null) }

            override fun onSuccess(key: String) {
                RxHttp.postForm("/index/face/characterRecognition")
                    .add("image", key)
                    .add("language_type", "CHN_ENG")
                    .add("handwriting", write)
                    .asResponse(OCRDataBean::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(view.lifecycleOwner))
                    .subscribe({ done(toResult(it)) }, { done(null) })
            }
        })
    }

    private fun toResult(data: OCRDataBean): OcrResultBean {
        val words = data.words_result
        val paragraphs = data.paragraphs_result.map { it.words_result_idx.orEmpty() }
            .ifEmpty { listOf(words.indices.toList()) }
        return OcrResultBean().apply {
            region = listOf(Region().apply {
                regions = paragraphs.map { idx ->
                    RegionX().apply { lines = idx.mapNotNull { words.getOrNull(it) }.map(::toLine) }
                }
            })
        }
    }

    private fun toLine(word: OCRDataBean.WordResultBean) = RegionX.Line().apply {
        words = word.words
        word.location?.run {
            boundingBox = listOf(left, top, left + width, top, left + width, top + height, left, top + height)
                .joinToString(",")
        }
    }
}
