/*
 * A bottom sheet that lists the background colours carried in the given IdentBean and forwards
 * each user action to OnColorListener. Tapping a colour marks it in the adapter and passes that
 * BgColor on. Share, save and the clothes button each map to one callback. Dismissal is forwarded
 * after the base class handles it.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.pop

import android.content.Context
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.BgColor
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.implement_module_scanner.databinding.XpopIdentColorBinding
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.adapter.DetailColorAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * 背景色弹窗：选择证件照背景色，分享、保存，或去换装
 */
class ColorXpop(context: Context, private val bean: IdentBean) : BottomPopupView(context) {
    interface OnColorListener {
        fun onShare()
        fun onSave()
        fun onColorSelected(color: BgColor)
        fun onChangeClothes()
        fun onDismiss()
    }

    var listener: OnColorListener? = null

    var binding: XpopIdentColorBinding? = null

    private val colorAdapter by lazy { DetailColorAdapter() }

    override fun getImplLayoutId(): Int = R.layout.xpop_ident_color

    override fun onCreate() {
        super.onCreate()
        binding = XpopIdentColorBinding.bind(popupImplView)
        binding!!.rvColor.adapter = colorAdapter
        // The colours come only from the bean given at construction. The list is set once, in
        // onCreate.
        colorAdapter.setList(bean.bg_color)
        colorAdapter.setOnItemClickListener { _, _, position ->
            colorAdapter.setSelectedPosition(position)
            listener?.onColorSelected(colorAdapter.getItem(position))
        }
        binding!!.btnShare.setOnClickListener { listener?.onShare() }
        binding!!.btnSave.setOnClickListener { listener?.onSave() }
        binding!!.btnClothes.setOnClickListener { listener?.onChangeClothes() }
    }

    override fun onDismiss() {
        super.onDismiss()
        listener?.onDismiss()
    }
}
