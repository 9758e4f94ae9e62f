/*
 * A bottom sheet that reads the clothes catalogue from stored JSON, lists its categories in one
 * list and the chosen category's clothes in another, and reports choices both through EventBus and
 * through OnClothesListener. A garment is posted the moment it is tapped, so the confirm button
 * only notifies the listener. All wiring happens in onCreate, after the binding is made from the
 * popup's view.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.pop

import android.content.Context
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ClothesCategoryBean
import com.elvivan.implement_module_scanner.databinding.XpopIdentClothesBinding
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.adapter.ClothesCategoryAdapter
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.adapter.ClothesListAdapter
import com.google.gson.reflect.TypeToken
import event.MessageEvent
import json.JsonUtils
import org.greenrobot.eventbus.EventBus
import storage.ScannerStore
import com.lxj.xpopup.core.BottomPopupView

/**
 * 换装弹窗：按分类选择衣服。选中的衣服以事件 701 交给结果页，重置为 702。
 */
class ClothesXpop(context: Context) : BottomPopupView(context) {
    /**
     * Callbacks to the host. Each one goes through the nullable listener, so nothing fires while
     * it is unset. The listener is read at click time and can be set any time before the sheet is
     * used.
     */
    interface OnClothesListener {
        fun onConfirm()
        fun onReset()
        fun onDismiss()
    }

    var listener: OnClothesListener? = null

    var binding: XpopIdentClothesBinding? = null

    private val categoryAdapter by lazy { ClothesCategoryAdapter() }
    private val clothesAdapter by lazy { ClothesListAdapter() }

    override fun getImplLayoutId(): Int = R.layout.xpop_ident_clothes

    override fun onCreate() {
        super.onCreate()
        binding = XpopIdentClothesBinding.bind(popupImplView)
        // the clothes catalogue as stored from the server, categories each with their clothes
        val categories: List<ClothesCategoryBean> = JsonUtils.fromJson<List<ClothesCategoryBean>?>(
            ScannerStore.mClothesCategoryJson, object : TypeToken<List<ClothesCategoryBean>>() {}.type
        ) ?: emptyList()
        binding!!.rvCategory.adapter = categoryAdapter
        binding!!.rvClothes.adapter = clothesAdapter
        categoryAdapter.setList(categories)
        // Shows the first category's clothes without a click. firstOrNull gives null when the
        // catalogue is empty.
        clothesAdapter.setList(categories.firstOrNull()?.list)
        categoryAdapter.setOnItemClickListener { _, _, position ->
            categoryAdapter.setSelectedPosition(position)
            // Cleared before the list is swapped, so an index left from the old category does not
            // mark a garment in the new one.
            clothesAdapter.selectedPosition = -1
            clothesAdapter.setList(categoryAdapter.getItem(position).list)
        }
        clothesAdapter.setOnItemClickListener { _, _, position ->
            clothesAdapter.setSelectedPosition(position)
            // Sent on every tap. For example, tapping the third garment posts item 2 of the
            // current list.
            EventBus.getDefault().post(MessageEvent("701", clothesAdapter.getItem(position)))
        }
        binding!!.btnConfirm.setOnClickListener { listener?.onConfirm() }
        binding!!.btnReset.setOnClickListener {
            // The selection is cleared first, then the reset is posted, and only then is the host
            // told.
            clothesAdapter.setSelectedPosition(-1)
            EventBus.getDefault().post(MessageEvent("702"))
            listener?.onReset()
        }
    }

    /**
     * The host hears of the dismissal only after the base class has handled it.
     */
    override fun onDismiss() {
        super.onDismiss()
        listener?.onDismiss()
    }
}
