/*
 * Shows a bottom sheet with a horizontal strip of eight image filters, a switch, and confirm and
 * close buttons, and reports each choice to a FilterListener. Callers can set the selection
 * through selectIndex before or after the popup is built. The index and switch visibility are kept
 * in fields and applied by updateUI, which onCreate also runs once the binding exists. A tap on
 * the strip passes a coupon-guide check, the canClick gate and a 500 ms debounce before the
 * adapter selection moves and onFilterSelected fires.
 */
package com.elvivan.implement_module_scanner.ui.function.document.mutify

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageselect.CouponPopupManager
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import app.realm.ToastHelper
import app.ui.viewString
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopupPiceditMutipleFilterBinding
import com.elvivan.implement_module_scanner.ui.function.scanresult.adapter.PicEditNewFilterAdapter
import com.elvivan.implement_module_scanner.utils.GaoQingUtil
import com.elvivan.module.bean.FilterBean
import com.lxj.xpopup.core.BottomPopupView
import prefs.GaoQingPrefs

class PicEditGaoQingFilterXpopup(context: Context, var mType: Int) : BottomPopupView(context) {
    var gaoqingPath: String? = null
    /**
     * Starts at -1 until selectIndex is called; updateUI maps it through GaoQingUtil.indexToId to
     * find the row to mark.
     */
    private var selectedIndex = -1
    private var showSlider = false

    /**
     * Stays null until onCreate, so updateUI does nothing when called before the popup is built.
     */
    private var binding: XpopupPiceditMutipleFilterBinding? = null
    var listener: FilterListener? = null
    var canClick = true
    /**
     * Time of the last accepted tap, used to ignore a second change within 500 ms.
     */
    private var lastClickTime = 0L

    private val filterAdapter by lazy { PicEditNewFilterAdapter() }
    private fun getMPicEditNewFilterAdapter() = filterAdapter

    companion object {
        /**
         * Parallel to filterIconResIds: the same position picks a filter's label and icon, so both
         * lists must keep the same order and length.
         */
        val filterNameResIds = arrayListOf(
            R.string.origin_image, R.string.origin_gaoqing, R.string.add_power_and_ruihua,
            R.string.add_power, R.string.add_power_light, R.string.gray_mode,
            R.string.blackwhite_mode, R.string.shengmo
        )
        val filterIconResIds = arrayListOf(
            com.elvivan.module.res.R.mipmap.filter_ic_origin, com.elvivan.module.res.R.mipmap.filter_ic_gaoqing,
            com.elvivan.module.res.R.mipmap.filter_ic_zqandruihua, com.elvivan.module.res.R.mipmap.filter_ic_zengqiang,
            com.elvivan.module.res.R.mipmap.filter_ic_light, com.elvivan.module.res.R.mipmap.filter_ic_gray,
            com.elvivan.module.res.R.mipmap.filter_ic_blackwhite, com.elvivan.module.res.R.mipmap.filter_ic_shengmo
        )
    }

    interface FilterListener {
        fun onFilterSelected(type: Int)
        fun onSliderToggled(enabled: Boolean)
        fun onConfirm()
    }

    override fun getImplLayoutId() = R.layout.scanner_xpopup_picedit_filter

    /**
     * Moves the highlight to position 1 and reports its type directly, without the coupon check,
     * canClick gate or debounce that a tap goes through.
     */
    fun selectOrigin() {
        getMPicEditNewFilterAdapter().setSelectedPosition(1)
        listener?.onFilterSelected(GaoQingUtil.positionToType(1))
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupPiceditMutipleFilterBinding.bind(popupImplView)?.apply {
            val data = ArrayList<FilterBean>()
            filterNameResIds.forEachIndexed { index, nameId ->
                data.add(FilterBean(filterIconResIds[index], this@PicEditGaoQingFilterXpopup.viewString(nameId), index))
            }

            // Each FilterBean gets its list position as its third argument, so the click position
            // and the item's place in the data line up.
            rvFilter.adapter = getMPicEditNewFilterAdapter().apply {
                setList(data)
                setOnItemClickListener { _, _, position ->
                    val bean = RetainDataStore.couponGuide
                    // The guide applies only when a guide config exists, GaoQingPrefs.gqIsNew2 is
                    // 0, the user is not logged in and the config's pop_switch is 1.
                    val isPop = bean != null  && GaoQingPrefs.gqIsNew2 == 0 &&  !CenterServicesUtils.isLoggedIn() && RetainDataStore.couponGuide?.pop_info?.pop_switch == 1
                    // Guests without remaining HD quota get the coupon guide instead of the HD filter
                    if (isPop&&position == 1&&GaoQingPrefs.gqHaveNum2<=0) {
                        CouponPopupManager.showGuideIfNeeded(context as android.app.Activity,mType)
                        // With a gaoqingPath already set, the tap continues after the guide is
                        // shown; without one it stops here.
                        if(gaoqingPath.isNullOrEmpty()){
                            return@setOnItemClickListener
                        }
                    }

                    if (canClick) {
                        // Taps on the row that is already selected, or within 500 ms of the last
                        // accepted change, are ignored.
                        if (getSelectedPosition() != position && System.currentTimeMillis() - lastClickTime > 500) {
                            lastClickTime = System.currentTimeMillis()
                            setSelectedPosition(position)
                            val item = getItemOrNull(position)
                            if (item != null) listener?.onFilterSelected(GaoQingUtil.positionToType(position))
                            // The switch is hidden for the type-7 filter and shown for every other
                            // type.
                            swFilter.visibility = if (GaoQingUtil.positionToType(position) == 7) View.GONE else View.VISIBLE
                        }
                    } else {
                        ToastHelper.showToast("高清图生成中，请稍后再操作")
                    }
                }
            }

            rvFilter.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            swFilter.setOnCheckedChangeListener { _, isChecked -> listener?.onSliderToggled(isChecked) }
            swFilter.visibility = if (showSlider) View.VISIBLE else View.GONE
            // onConfirm runs before dismiss, so the listener still sees the popup's last
            // selection.
            tvOk.setOnClickListener { listener?.onConfirm(); dismiss() }
            ivClose.setOnClickListener { dismiss() }
        }
        updateUI()
    }

    override fun getMaxHeight() = 0
    override fun getMaxWidth() = 0

    fun selectIndex(index: Int, show: Boolean) {
        selectedIndex = index
        // The show argument is not read; switch visibility comes only from whether index is 7.
        showSlider = index != 7
        updateUI()
    }

    /**
     * Clears every item's isSelected flag except the one whose id matches the mapped index, then
     * rebinds the whole list and scrolls to that position.
     */
    fun updateUI() {
        binding?.apply {
            swFilter.visibility = if (showSlider) View.VISIBLE else View.GONE
            getMPicEditNewFilterAdapter().data.forEach {
                if (it.id == GaoQingUtil.indexToId(selectedIndex)) {
                    getMPicEditNewFilterAdapter().setSelectedPosition(GaoQingUtil.indexToId(selectedIndex))
                    it.isSelected = true
                } else {
                    it.isSelected = false
                }
            }
            getMPicEditNewFilterAdapter().notifyDataSetChanged()
            rvFilter.scrollToPosition(GaoQingUtil.indexToId(selectedIndex))
        }
    }
    /**
     * Sends payload 3 to every row, so the adapter can do a partial rebind instead of a full one.
     */
    fun notifyFilterChanged() {
        getMPicEditNewFilterAdapter().notifyItemRangeChanged(
            0, getMPicEditNewFilterAdapter().data.size, 3
        )
    }

}
