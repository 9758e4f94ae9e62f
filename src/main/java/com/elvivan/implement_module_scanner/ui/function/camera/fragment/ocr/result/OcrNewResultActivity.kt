package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.realm.ToastHelper
import app.ui.ArouterHost
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PageFatherBean
import com.elvivan.implement_module_scanner.bean.PageNewBean
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.bean.RegionX
import com.elvivan.implement_module_scanner.databinding.ActivityOcrNewResultBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.OcrTextCopyFragment
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son.OcrRealEditFragment
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son.OcrRealPaghCopyFragment
import com.elvivan.module.bean.arealm.RealmFoldBean
import com.elvivan.module.common.realm.RealmManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.smart.adapter.SmartViewPager2Adapter
import event.MessageEvent
import me.charity.core.base.activity.BaseBindingActivity

/**
 * Text recognition result (route /scanner/OcrResultActivity) of the pages the OCR crop step and the
 * page editor hand over ("cropBeans", "write" for handwriting) or of a document's pages
 * ("currentId", from "pos"). A page is recognised when it is first shown. The edit mode shows each
 * page's text in an editor (lines or paragraphs, copy all, export to Word, line-by-line
 * proof-reading); the select mode picks words to copy or export.
 */
@Route(path = "/scanner/OcrResultActivity")
class OcrNewResultActivity : BaseBindingActivity<ActivityOcrNewResultBinding>() {
    val loadingPopup: LoadingPopupView by lazy { XPopup.Builder(this).dismissOnTouchOutside(false).asLoading("识别中", me.charity.core.R.layout.xpopup_custom_center_loading, null) }
    private val pages = PageFatherBean().apply { datas = ArrayList(); indexBean = PageFatherBean.IndexBean() }
    private var copyFragment: androidx.fragment.app.Fragment? = null

    /** The popup that blocks the pages' buttons while it shows. */
    fun getPopupView(): BasePopupView = loadingPopup

    override fun isRegisterEventBus() = true

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("识别结果")
        addOnClickListener(mBinding.btnPagh, mBinding.btnCopyAll, mBinding.btnExport, mBinding.btnProofread, mBinding.btnCopyMode)
        mBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = setCurrentPage(position)
        })
        val write = intent.getBooleanExtra("write", false)
        val currentId = intent.getStringExtra("currentId")
        if (currentId == null) {
            (intent.extras?.get("cropBeans") as? List<PicEditCropBean>).orEmpty().forEach { pages.datas!!.add(page(it.sourcePath, it, write)) }
            return showEdit()
        }
        RealmManager.execute({ realm ->
            realm.where(RealmFoldBean::class.java).equalTo("id", currentId).findFirst()?.images?.forEach { pages.datas!!.add(page(it.image, null, false)) }
        }, {
            pages.indexBean!!.index = intent.getIntExtra("pos", 0).coerceIn(0, maxOf(0, pages.datas!!.size - 1))
            showEdit()
        })
    }

    private fun page(path: String?, crop: PicEditCropBean?, write: Boolean) =
        PageNewBean().apply { imagePath = path; cropBean = crop; this.write = write; paghOff = true }

    private val current: PageNewBean?
        get() = pages.datas!!.getOrNull(pages.indexBean!!.index)

    /** Edit mode: one editor page per picture, at the page shown last. */
    private fun showEdit() {
        copyFragment?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        copyFragment = null
        mBinding.editBar.visibility = View.VISIBLE
        val index = pages.indexBean!!.index
        SmartViewPager2Adapter.NewBuilder<PageNewBean>(this).setOffscreenPageLimit(pages.datas!!.size)
            .addFragment(0, OcrRealEditFragment::class.java).build(mBinding.viewPager2).addData(pages.datas!!)
        mBinding.viewPager2.setCurrentItem(index, false)
        setCurrentPage(index)
    }

    /** Select mode: the editor pages go, the select pages come at the same page. */
    private fun showCopy() {
        mBinding.viewPager2.adapter = null
        mBinding.editBar.visibility = View.GONE
        copyFragment = OcrTextCopyFragment().also {
            it.setPage(pages)
            supportFragmentManager.beginTransaction().replace(R.id.copy_container, it).commitNow()
        }
    }

    /** Paragraph copy (the select mode's button): the shown page's paragraphs take the select pages' place. */
    private fun showPagh(page: PageNewBean) {
        copyFragment = OcrRealPaghCopyFragment().also {
            it.setPage(page)
            supportFragmentManager.beginTransaction().replace(R.id.copy_container, it).commitNow()
        }
    }

    fun setCurrentPage(position: Int) {
        pages.indexBean!!.index = position
        setTitle("识别结果 ${position + 1}/${pages.datas!!.size}")
    }

    /** A page starts recognising. */
    fun prepareSubmit() {
        loadingPopup.show()
    }

    fun refreshPage() = prepareSubmit()

    @Suppress("UNCHECKED_CAST")
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            "7" -> mBinding.tvCount.text = (messageEvent.data as? Int)?.let { if (it < 0) "" else "识别结果：共${it}字" } ?: messageEvent.data?.toString()
            "10" -> current?.let { showPagh(it) }
            "17" -> showEdit()
            // the proof-read lines of the current page; its editor shows them when it comes back
            "20" -> current?.ocrBean?.region?.firstOrNull()?.regions = messageEvent.data as List<RegionX>?
        }
    }

    override fun onClick(v: View) {
        when (v) {
            mBinding.btnPagh -> current?.let {
                it.paghOff = !(it.paghOff ?: true)
                postEventBus(MessageEvent("12", it.paghOff))
            }
            mBinding.btnCopyAll -> postEventBus(MessageEvent("13"))
            mBinding.btnExport -> postEventBus(MessageEvent("14"))
            mBinding.btnProofread -> current?.let {
                if (it.ocrBean?.region?.firstOrNull()?.regions.isNullOrEmpty()) return ToastHelper.show("暂无识别结果")
                ArouterHost.navigate(this, "/scanner/OcrDetailEditorActivity", bundleOf(
                    "bean" to it.ocrBean, "path" to (it.cropBean?.getCropFilePath(this) ?: it.imagePath)
                ))
            }
            mBinding.btnCopyMode -> showCopy()
        }
    }
}
