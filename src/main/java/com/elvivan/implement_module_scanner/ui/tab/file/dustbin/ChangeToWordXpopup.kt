package com.elvivan.implement_module_scanner.ui.tab.file.dustbin

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.elvivan.implement_module_scanner.R
import com.elvivan.module.common.bean.ChangeToWordImageBean
import com.lxj.xpopup.core.BottomPopupView

/**
 * Picker for the images of an image-to-Word export with more than ten images: every image starts unchecked,
 * a tap toggles one, and the confirm button hands the checked paths, in list order, to [mListener].
 */
class ChangeToWordXpopup(context: Context) : BottomPopupView(context) {

    fun interface OnImagesConfirmedListener {
        fun onConfirm(imagePaths: List<String>)
    }

    var mListener: OnImagesConfirmedListener? = null
    private val adapter = ChangeToWordSelectImageAdapter()

    override fun getImplLayoutId(): Int = R.layout.scanner_xpopup_change_to_word

    fun setData(list: ArrayList<ChangeToWordImageBean>) {
        adapter.setList(list)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv_images)!!.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> adapter.toggleSelection(position) }
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            val paths = adapter.data.filter { it.isSelected }.mapNotNull { it.imagePath }
            dismiss()
            mListener?.onConfirm(paths)
        }
    }
}
