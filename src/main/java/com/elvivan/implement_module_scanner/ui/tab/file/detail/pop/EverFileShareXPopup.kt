/*
 * A bottom sheet that lists image paths, preselects some of them and passes the adapter's current
 * selection to an OnShareListener when an action button is tapped. setFiles stores the list and
 * onCreate binds the view, and each calls refreshFiles, so the files may arrive before or after
 * the view exists. refreshFiles fills the adapter and the selection label, and PicCountListener
 * keeps that label in step as the user changes the selection. updateVipState switches between two
 * panels by login state and can be re-run from outside through refreshVipState.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail.pop

import android.content.Context
import analytics.EventReporter
import app.realm.CenterServicesUtils
import app.ui.common.applyVisibility
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopupEverfileShareBinding
import com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter.EveryFilePicAdapter
import com.lxj.xpopup.core.BottomPopupView
import storage.ScannerStore
import me.charity.core.frame.decoration.SpacesItemDecoration

class EverFileShareXPopup(context: Context) : BottomPopupView(context) {

    interface OnShareListener {
        fun onSharePdf(list: List<String>)
        fun onShareImage(list: List<String>)
        fun onShareImageFile(list: List<String>)
        fun onSaveToAlbum(list: List<String>)
        fun onShareWord(list: List<String>)
        fun onRemoveWatermark()
    }

    private var listener: OnShareListener? = null

    private var files: List<String>? = null

    /**
     * Created on first use; any child click in any row goes to onRemoveWatermark, whichever child
     * or position was tapped.
     */
    private val mAdapter: EveryFilePicAdapter by lazy {
        EveryFilePicAdapter().apply {
            setOnItemChildClickListener { _, _, _ ->
               listener?.onRemoveWatermark()
            }
        }
    }

    private var binding: XpopupEverfileShareBinding? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_everfile_share

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    override fun onCreate() {
        super.onCreate()
        // refreshFiles returns early until this binding is set.
        binding = XpopupEverfileShareBinding.bind(popupImplView)

        // Setup RecyclerView
        binding?.recyclerView?.addItemDecoration(
            SpacesItemDecoration(context, 0).apply {
                setParam(
                    R.color.transparent,
                    me.charity.core.R.dimen.dp_12,
                    me.charity.core.R.dimen.dp_12,
                    me.charity.core.R.dimen.dp_12
                )
            }
        )

        // Applies a list that setFiles stored before the view was created.
        refreshFiles()

        // Setup click listeners
        binding?.apply {
            // Each button passes the adapter's selection at tap time, so deselections the user
            // made are reflected.
            btnSave.setOnClickListener { listener?.onSaveToAlbum(mAdapter.selectedImages) }
            btnShareWord.setOnClickListener { listener?.onShareWord(mAdapter.selectedImages) }
            btnShareImage.setOnClickListener { listener?.onShareImage(mAdapter.selectedImages) }
            btnShareFile.setOnClickListener { listener?.onShareImageFile(mAdapter.selectedImages) }
            btnSharePdf.setOnClickListener { listener?.onSharePdf(mAdapter.selectedImages) }
            // Besides the callback, every tap is reported as an analytics event.
            btnDewatermark.setOnClickListener {
                listener?.onRemoveWatermark()
                EventReporter.onEvent(context, "deWmark.button.click")
            }
            btnClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * Sets the files to be displayed in the popup
     */
    fun setFiles(files: List<String>) {
        this.files = files
        refreshFiles()
    }

    fun setListener(listener: OnShareListener) {
        this.listener = listener
    }

    private fun refreshFiles() {
        // Before onCreate this does nothing; the stored list is applied when onCreate calls back
        // in.
        val binding = this.binding ?: return
        val list = files
        if (list != null) {
            binding.tvWatermarkDes.text = ScannerStore.watermarkDes
            binding.tvWatermarkVipDes.text = ScannerStore.watermarkVipDes
            // Preselects the first sharePicNum paths, for example 3 of 10 files; if sharePicNum
            // exceeds the list size, take returns the whole list.
            mAdapter.selectedImages = list.take(ScannerStore.sharePicNum).toMutableList()
            mAdapter.setList(list)
            binding.recyclerView.adapter = mAdapter
            binding.tvSelectedCount.text = "已选择 ${mAdapter.selectedImages.size} 张图片"
            // A new listener is attached on every refresh, bound to the current binding.
            mAdapter.selectListener = PicCountListener(binding)
        }
        // Runs even when no files are set, so the panel state is still correct.
        updateVipState()
    }

    /**
     * Listener to update the UI based on the number of pictures selected
     */
    private class PicCountListener(private val binding: XpopupEverfileShareBinding) : EveryFilePicAdapter.OnSelectListener {
        override fun onSelectChanged(count: Int) {
            binding.tvSelectedCount.text = "已选择 $count 张图片"
        }
    }

    override fun onShow() {
        super.onShow()
        LogUtils.e("是不是显示就有", "====")
        // Reported on every show, not only the first.
        EventReporter.onEvent(context, "deWmark.open.show")
    }

    /** Re-reads the login state after the VIP page or a reward may have changed it. */
    fun refreshVipState() = updateVipState()

    private fun updateVipState() {
        binding?.apply {
            // Logged in shows the constraintVipshow panel; otherwise the constraintDelmask panel.
            if (CenterServicesUtils.isLoggedIn()) {
                constraintDelmask.applyVisibility(false)
                constraintVipshow.applyVisibility(true)
            } else {
                constraintDelmask.applyVisibility(true)
                constraintVipshow.applyVisibility(false)
            }
            // Rebinds every row so the list redraws after the panel switch.
            mAdapter.notifyDataSetChanged()
        }
    }
}
