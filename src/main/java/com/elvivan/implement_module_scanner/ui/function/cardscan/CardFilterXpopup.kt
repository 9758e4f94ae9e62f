/*
 * Shows a bottom popup with a horizontal row of eight filters and reports the user's choices to a
 * host-supplied FilterListener. The host passes a filter type through selectFilter, and updateUI
 * maps it to a list position to mark and scroll to that item. Taps go the other way: a position is
 * turned back into a filter type before the listener gets it. updateUI may run before onCreate
 * builds the binding, so onCreate calls it again to apply any earlier selection.
 */
package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.realm.ToastHelper as ToastUtil
import app.ui.viewString
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopupPiceditMutipleFilterBinding
import com.elvivan.implement_module_scanner.ui.function.scanresult.adapter.PicEditNewFilterAdapter
import com.elvivan.implement_module_scanner.utils.GaoQingUtil
import com.elvivan.module.bean.FilterBean
import com.lxj.xpopup.core.BottomPopupView

class CardFilterXpopup(context: Context) : BottomPopupView(context) {
    private var viewBinding: XpopupPiceditMutipleFilterBinding? = null
    /**
     * Holds a filter type, not a list position; it starts at -1 and is converted through
     * GaoQingUtil.filterTypeToPosition wherever a position is needed.
     */
    private var selectedIndex = -1
    private var showSwitch : Boolean = false
    /**
     * Timestamp of the last accepted tap, used for the 500 ms debounce below.
     */
    private var lastClickTime: Long = 0
    private var canClick : Boolean = true
    private val mPicEditNewFilterAdapter: PicEditNewFilterAdapter by lazy { PicEditNewFilterAdapter() }

    fun selectFilter(filterType: Int, showSwitch: Boolean) {
        this.selectedIndex = filterType
        this.showSwitch = filterType != 7
        updateUI()
    }

    fun setCanClick(canClick: Boolean) {
        this.canClick = canClick
    }

    // 可扩展监听
    interface FilterListener {
        fun onFilterSelected(filterType: Int)
        fun onSwitchChanged(checked: Boolean)
        fun onConfirm()
    }
    private var listener: FilterListener? = null

    fun setListener(listener: FilterListener?) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.scanner_xpopup_picedit_filter

    override fun onCreate() {
        super.onCreate()
        viewBinding = XpopupPiceditMutipleFilterBinding.bind(popupImplView)

        viewBinding?.run {
            // 数据源
            val data = ArrayList<FilterBean>()
            // titleResIds and resIDs are read by the same index, so both lists must keep the same
            // length and order. Each bean's id is its index, and updateUI matches that id against
            // a position.
            titleResIds.forEachIndexed { index, i ->
                data.add(FilterBean(resIDs[index], viewString(titleResIds[index]), index))
            }
            rvFilter.run {
                mPicEditNewFilterAdapter.setList(data)
                mPicEditNewFilterAdapter.setOnItemClickListener { adapter, view, position ->
                    if(canClick){
                        // Tapping the item that is already selected does nothing.
                        if (mPicEditNewFilterAdapter.getSelectedPosition() != position) {
                            // For example, taps at 1000 ms and 1300 ms: the second is dropped
                            // because 300 is not above 500. A dropped tap does not move
                            // lastClickTime.
                            if(System.currentTimeMillis() - lastClickTime > 500) {
                                lastClickTime = System.currentTimeMillis()
                                mPicEditNewFilterAdapter.setSelectedPosition(position)
                                val item = mPicEditNewFilterAdapter.getItemOrNull(position)
                                if (item != null) {
                                    // The listener receives the filter type derived from the
                                    // position, matching what selectFilter takes in.
                                    listener?.onFilterSelected(GaoQingUtil.positionToFilterType(position))
                                }
                                filterSwitch.visibility = View.GONE
                            }
                        }
                    }else{
                        ToastUtil.show("高清图生成中，请稍后再操作")
                    }
                }
                adapter = mPicEditNewFilterAdapter
                layoutManager = LinearLayoutManager(this@CardFilterXpopup.context, LinearLayoutManager.HORIZONTAL, false)
            }

            filterSwitch.setOnCheckedChangeListener { _, isChecked ->
                listener?.onSwitchChanged(isChecked)
            }
            filterSwitch.visibility = View.GONE

            btnConfirm.setOnClickListener {
                listener?.onConfirm()
                dismiss()
            }

            btnClose.setOnClickListener {
                dismiss()
            }
        }
        updateUI()
    }

    fun updateUI() {
        // Returns early before onCreate has bound the views; the value stays in selectedIndex
        // until the call at the end of onCreate.
        val binding = viewBinding ?: return

        binding.filterSwitch.visibility = View.GONE

        mPicEditNewFilterAdapter.data.forEach {
            // Only the bean whose id equals the converted position is flagged, and every other
            // bean is cleared, so at most one item stays selected.
            if(it.id == GaoQingUtil.filterTypeToPosition(selectedIndex)){
                mPicEditNewFilterAdapter.setSelectedPosition(GaoQingUtil.filterTypeToPosition(selectedIndex))
                it.isSelected = true
            }else{
                it.isSelected = false
            }
        }
        mPicEditNewFilterAdapter.notifyDataSetChanged()
        // Scrolls only for positions above 4. For example, position 6 is scrolled to, while
        // position 3 is left in place.
        if(GaoQingUtil.filterTypeToPosition(selectedIndex) > 4){
            binding.rvFilter.scrollToPosition(GaoQingUtil.filterTypeToPosition(selectedIndex))
        }
    }

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0

    // 自定义image/text资源池
    companion object {
        /**
         * List order sets each filter's position, and so its bean id; resIDs must follow the same
         * order.
         */
        val titleResIds = arrayListOf(
            R.string.origin_image,
            R.string.origin_gaoqing,
            R.string.add_power_and_ruihua,
            R.string.add_power,
            R.string.add_power_light,
            R.string.gray_mode,
            R.string.blackwhite_mode,
            R.string.shengmo
        )
        val resIDs = arrayListOf(
            com.elvivan.module.res.R.mipmap.filter_ic_origin,
            com.elvivan.module.res.R.mipmap.filter_ic_gaoqing,
            com.elvivan.module.res.R.mipmap.filter_ic_zqandruihua,
            com.elvivan.module.res.R.mipmap.filter_ic_zengqiang,
            com.elvivan.module.res.R.mipmap.filter_ic_light,
            com.elvivan.module.res.R.mipmap.filter_ic_gray,
            com.elvivan.module.res.R.mipmap.filter_ic_blackwhite,
            com.elvivan.module.res.R.mipmap.filter_ic_shengmo

        )
    }
}
