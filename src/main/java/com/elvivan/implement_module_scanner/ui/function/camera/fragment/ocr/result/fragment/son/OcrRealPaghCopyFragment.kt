/*
 * Shows one OCR page's recognised text as a list of paragraphs the user can pick and copy. The
 * host passes the page through setPage before adding the fragment. On each resume, onSubmit shows
 * the page's stored result or asks the presenter to recognise it, and setOcrResult closes the
 * host's loading popup and fills the list. The buttons select all, copy the picked paragraphs, or
 * post event 17 so the host returns to the editor pages.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.realm.ToastHelper
import com.blankj.utilcode.util.ClipboardUtils
import com.elvivan.implement_module_scanner.bean.OcrResultBean
import com.elvivan.implement_module_scanner.bean.PageNewBean
import com.elvivan.implement_module_scanner.bean.ParghBean
import com.elvivan.implement_module_scanner.databinding.FragmentOcrRealParghBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.OcrNewResultActivity
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.adapter.OcrParghAdapter
import contract.OcrResultContract
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent
import mvp.OcrSubmitPresenter
import receiver.BeanReceiver

/**
 * The OCR result's paragraph copy: the page's recognised text as paragraphs (one per text block,
 * recognising the page first when it has no result); tapped paragraphs are picked, copy takes the
 * picked ones, done goes back to the editor.
 */
@AndroidEntryPoint
class OcrRealPaghCopyFragment : BaseModuleFragment<FragmentOcrRealParghBinding, OcrResultContract.View, OcrSubmitPresenter>(),
    OcrResultContract.View, BeanReceiver<PageNewBean> {
    /**
     * Null until setPage is called; while it stays null, onSubmit does nothing.
     */
    private var page: PageNewBean? = null
    private val adapter = OcrParghAdapter()

    override fun setPage(bean: PageNewBean) {
        page = bean
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Toggles only the tapped paragraph and redraws that row, so several paragraphs can be
        // picked.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).isSelect = !adapter.getItem(position).isSelect
            adapter.refreshSelection(position)
        }
        setOnClickListener(binding.btnSelectAll, binding.btnCopySelect, binding.btnSave)
    }

    /**
     * Reached from onBackPressed on every resume. A stored result is shown at once. Otherwise the
     * host's popup opens and the cropped file, or the original image when there is no crop, is
     * recognised as handwriting when write is set.
     */
    override fun onSubmit() {
        val bean = page ?: return
        if (bean.ocrBean != null) return setOcrResult(bean.ocrBean)
        (activity as? OcrNewResultActivity)?.prepareSubmit()
        val path = bean.cropBean?.getCropFilePath(requireContext()) ?: bean.imagePath!!
        if (bean.write) presenter.submitWrite(path) else presenter.submitNew(path)
    }

    override fun setOcrResult(bean: OcrResultBean?) {
        (activity as? OcrNewResultActivity)?.loadingPopup?.dismiss()
        // On failure the popup still closes and the list keeps its earlier rows.
        if (bean == null) return ToastHelper.show("识别失败")
        page?.ocrBean = bean
        // Each text block of the first region becomes one paragraph, with its lines' words joined
        // without separators, and empty blocks are dropped. Example: lines "ab" and "cd" give
        // "abcd".
        adapter.setList(bean.region?.firstOrNull()?.regions.orEmpty()
            .map { block -> ParghBean().apply { content = block.lines.orEmpty().joinToString("") { it.words.orEmpty() } } }
            .filter { !it.content.isNullOrEmpty() })
    }

    override fun onClick(v: View) {
        when (v) {
            binding.btnSelectAll -> {
                // The button flips its own state and copies it to every row, so a second tap
                // clears them all.
                binding.btnSelectAll.isSelected = !binding.btnSelectAll.isSelected
                adapter.data.forEach { it.isSelect = binding.btnSelectAll.isSelected }
                adapter.refreshAllSelection()
            }
            binding.btnCopySelect -> {
                // Joins the picked paragraphs in list order with newlines; an empty result means
                // none were picked.
                val text = adapter.data.filter { it.isSelect }.joinToString("\n") { it.content.orEmpty() }
                if (text.isEmpty()) return ToastHelper.show("请选择要复制的段落")
                ClipboardUtils.copyText(text)
                ToastHelper.show("复制成功")
            }
            // Event 17 makes the host remove this page and rebuild the editor pages.
            binding.btnSave -> postEvent(MessageEvent("17"))
        }
    }
}
