/*
 * Shows one page's OCR result in a rich editor and drives copying, paragraph-mode switching, Word
 * export and saving for that page. receive() stores the page, onActivityReady() binds the host
 * activity and editor listeners, and refreshOcrBean() stores a result and renders it through
 * refreshRichEditor(). Editor callbacks write edited entries back into the page's first region and
 * report the text length through updateTextCount(). Bus events "13", "12" and "14" are handled
 * only after onActivityReady() has set isReady and while the fragment is resumed.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son

import BelbeNor.StoragePaths
import receiver.BeanReceiver
import app.realm.CenterServicesUtils
import app.realm.ToastHelper as ToastUtil
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.implement_module_scanner.bean.OcrResultBean
import com.elvivan.implement_module_scanner.bean.PageNewBean
import com.elvivan.implement_module_scanner.bean.Region
import com.elvivan.implement_module_scanner.bean.RegionX
import com.elvivan.implement_module_scanner.bean.RichBean
import com.elvivan.implement_module_scanner.databinding.FragmentOcrRealEditBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.OcrNewResultActivity
import com.elvivan.implement_module_scanner.widget.RichEditor
import com.elvivan.lib_pdf.model.TextToWordOptions
import com.elvivan.lib_pdf.model.TextToWordParagraphOptions
import com.luck.picture.lib.utils.DateUtils
import contract.OcrEditContract
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent
import com.elvivan.module.common.util.DocumentOpener
import callback.ExportCallback as MergeListener
import presenter.OcrEditPresenter
import tag.MethodTag
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.lib_pdf.util.WordExportTask as TextToWordTask
import org.apache.commons.text.StringEscapeUtils

@AndroidEntryPoint
class OcrRealEditFragment :
    BaseOcrParentFragment<FragmentOcrRealEditBinding, OcrEditContract.View, OcrEditPresenter>(),
    OcrEditContract.View, BeanReceiver<PageNewBean> {
    /**
     * Null until onActivityReady(), so the loading-popup dismissal and refreshPage() call are
     * skipped before then.
     */
    private var activity: OcrNewResultActivity? = null
    /**
     * Set once onActivityReady() runs; messageEventBusMain ignores every event while false.
     */
    protected var isReady = false
    /**
     * Set only through receive(); its first region is force-unwrapped by the text helpers and the
     * JSON callback.
     */
    protected var pageBean: PageNewBean? = null
    override fun scrollToTop() {
        if (pageBean?.ocrBean != null) {
            refreshOcrBean(pageBean?.ocrBean)
        }
        binding.richEditor.scrollTo(0, 0)
    }
    fun onBackClick() {
        save()
    }
    override fun onViewReadyExtra() {
        CenterServicesUtils.push(
            bundleOf(
                "orderFrom" to "OCR"
            )
        )
    }

    /**
     * A null result counts as a failure: a message string goes to updateTextCount, which posts it
     * but leaves the stored textCount unchanged.
     */
    override fun refreshOcrBean(ocrBean: OcrResultBean?) {
        activity?.loadingPopup?.dismiss()
        if (ocrBean == null) {
            updateTextCount("识别结果：识别失败")
        } else {
            binding.skipSplash.visibility = View.VISIBLE
            pageBean?.ocrBean = ocrBean
            refreshRichEditor()
        }
    }


    /**
     * Nullable cast: a missing host gives null, but a host of another activity type throws
     * ClassCastException.
     */
    override fun onActivityReady() {
        activity = getActivity() as OcrNewResultActivity?
        isReady = true
        initListener()
    }

    protected fun refreshRichEditor() {
        // A true or null paghOff selects mode 2 and only false selects mode 1, the same mapping
        // the "12" event applies.
        val mode = if( pageBean?.paghOff?:true) 2 else 1
        // Only the first region's entries are rendered; a missing or empty region list renders none.
        val items =pageBean?.ocrBean?.region?.firstOrNull()?.regions
        val richBean = RichBean(mode, items)
        val html = GsonUtils.toJson(richBean)
        //转json字符串（带转义）
        val json = StringEscapeUtils.escapeEcmaScript(html)
        binding.richEditor.setDatas(json)
        if(pageBean?.textCount==-1) binding.richEditor.htmlLength
        updateTextCount(pageBean?.textCount)
    }

    /**
     * Only Int values are stored on the page; every value, including the failure text, is posted
     * as event "7".
     */
    private fun updateTextCount(count: Any?) {
        if (count is Int) {
            pageBean?.textCount = count
        }
        postEvent(MessageEvent("7", count))
    }


    override fun receive(bean: PageNewBean) {
        pageBean = bean
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        if(!isResumed)return
        if(!isReady)return
        when(messageEvent.code){
            //全文复制
            "13"->{
                // Guards ensure region[0] exists and has entries, so the force-unwraps in the text
                // helpers cannot fail here.
                if(pageBean?.ocrBean==null||pageBean?.ocrBean?.region.isNullOrEmpty())return
                val list: List<Region> = pageBean?.ocrBean!!.region!!
                val bean = list[0]
                if(bean.regions.isNullOrEmpty()) return
                ClipboardUtils.copyText(if(pageBean?.paghOff==true) getTextWithLineBreaks() else getTextWithBlankLines())
                ToastUtil.show("全文复制成功")
            }
            "12" ->{
                // A non-Boolean payload throws ClassCastException; the stored flag also decides
                // which joiner copy and export use later.
                val valueX = messageEvent.data as Boolean
                pageBean?.paghOff = valueX
                binding.richEditor.mode = if(pageBean?.paghOff?:true) 2 else 1
            }
            //导出word
            "14" ->{
                if(!isResumed)return
                if(pageBean?.ocrBean==null||pageBean?.ocrBean?.region.isNullOrEmpty())return
                val item = pageBean?.ocrBean!!.region!![0]
                if(item.regions.isNullOrEmpty()) return
                exportToWord()
            }
        }
    }
@MethodTag("order_from_ocr")
    fun exportToWord(){
           // Only paghOff == true selects line-break text; false or null select blank-line text.
           val richBean:String = if(pageBean?.paghOff==true) getTextWithLineBreaks() else getTextWithBlankLines()
        if(TextUtils.isEmpty(richBean)){
            ToastUtil.show("导出内容不能为空~")
            return
        }
        //去掉末尾的空行
        val htmlToWord =(richBean.split(Regex("\n")).dropLastWhile {
            it.isEmpty()
        }.toTypedArray())
        val htmlTowords = ArrayList<TextToWordParagraphOptions>()
            // Each piece becomes one paragraph holding a single text run, so empty pieces become
            // empty paragraphs.
            for (word in htmlToWord) {
                val list: MutableList<TextToWordOptions> = ArrayList()
                val textToWordOptions = TextToWordOptions()
                textToWordOptions.text =word
                list.add(textToWordOptions)
                val textToWordParagraphOptions = TextToWordParagraphOptions()
                textToWordParagraphOptions.list = list
                htmlTowords.add(textToWordParagraphOptions)
            }
        // The file goes to the document temp directory, named with a prefix plus the current date.
        // onStart shows the loading popup, and onComplete hides it and either opens path s or
        // shows a failure toast.
        TextToWordTask(htmlTowords, StoragePaths.getDocumentTempDir(),
            "PDF扫描全能王-"+DateUtils.getYearDataFormat(System.currentTimeMillis()),
            object : MergeListener{
                override fun onComplete(success: Boolean, s: String?) {
                    hideLoading()
                    if (success) {
                        DocumentOpener.openFile(requireContext(), s)
                    } else {
                        ToastUtil.show("制作失败")
                    }
                }

                override fun onStart() {
                    showLoading("制作中")
                }
            }
            ).execute()
    }
    override fun onBackPressed() {
        onBackClick()
    }


    /**
     * An existing OCR result is only re-rendered. Otherwise the count is posted and the activity
     * page refreshed, then the image is sent to the presenter's write or OCR save. A crop's file
     * path is preferred over imagePath, and imagePath is force-unwrapped.
     */
    private fun save() {
    if(pageBean?.ocrBean!=null){
        refreshOcrBean(pageBean?.ocrBean)
    }else{
        updateTextCount(pageBean?.textCount)
        activity?.refreshPage()
        val filePath =if(pageBean?.cropBean!=null) pageBean?.cropBean!!.getCropFilePath(requireContext()) else pageBean?.imagePath!!
        if(pageBean?.write==true){
            presenter.saveWrite(filePath)
        }else{
            presenter.saveOcr(filePath)
        }
    }
}

    /**
     * Every line gets "\r\n" after it except the last line of the last region. count tracks
     * regions, not lines. Regions [[a,b],[c,d]] give "a\r\nb\r\nc\r\nd".
     */
    private fun getTextWithLineBreaks(): String {
        val ocrBean = pageBean?.ocrBean?.region
        val firstRegion = ocrBean!![0]
        val regionList =  firstRegion.regions
        val sb = StringBuffer()
        if (regionList != null) {
            var count = 0
            for (region in regionList) {
                val lines = region.lines
                if (lines != null) {
                    for (line in lines) {
                        sb.append(line.words)
                        //判断是否是最后一个区域
                        if (count != firstRegion.regions!!.size - 1 || line !== lines.last()) {
                            sb.append("\r\n") // 这里使用 "\r\n" 进行换行，而不需要加额外的换行符
                        }

                    }
                }
                count++
            }
        }
        return sb.toString()
    }

    /**
     * Line words inside a region are joined with no separator, and "\r\n\n" goes between regions
     * but not after the last. For example, [[a,b],[c,d]] gives "ab\r\n\ncd". A region with null
     * lines still gets its separator.
     */
    private fun getTextWithBlankLines(): String {

        val ocrBean = pageBean?.ocrBean?.region
        val firstRegion = ocrBean!![0]
        val regionList =  firstRegion.regions
        val sb = StringBuffer()
        var count = 0
        if (regionList != null) {
            for (region in regionList) {
                val lines = region.lines
                if (lines != null) {
                    for (line in lines) {
                        sb.append(line.words)
                    }
                }
                if (count != firstRegion.regions!!.size - 1) {
                    sb.append("\r\n\n")
                }
                count++
            }
        }
        return sb.toString()
    }




    override fun initListener() {
        binding.richEditor.setOnTextChangeListener {
            binding.richEditor.json
            binding.richEditor.htmlLength
        }
        // Edited entries from the editor replace the first region's list wholesale; this throws if
        // the page has no region list.
        binding.richEditor.setCallbackJsonListener { text ->
            val changeFaceSuccessBean: List<RegionX> = GsonUtils.fromJson(text, object : TypeToken<List<RegionX>>() {}.type)
            pageBean?.ocrBean?.region!![0].regions = changeFaceSuccessBean
            LogUtils.e("数据没有被更新吗", changeFaceSuccessBean.size, text)
        }
        // The reported length is converted to Int, so updateTextCount stores it on the page as
        // well as posting it.
        binding.richEditor.setCallbackLengthListener { updateTextCount(it.toInt()) }
        binding.richEditor.setImageClickListener(
            object : RichEditor.OnImageClickListener {
                override fun onImageClick(imageUrl: String?) {

                }

                override fun onClick() {
                    // Image taps are delegated to the editor's own handler; the URL callback does
                    // nothing.
                    binding.richEditor.handleImageClick()
                }
            }
        )
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
