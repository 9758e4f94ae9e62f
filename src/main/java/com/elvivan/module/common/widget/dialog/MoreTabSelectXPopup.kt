/*
 * Drop-down grid of tabs, four per row, that highlights the selected index and reports taps by
 * position. setTabData and setSelectedTab can run before or after the popup is built: onCreate
 * loads tabs into the adapter again, and every bind reads the selected index afresh. A tap moves
 * the highlight, calls the listener with the position and then dismisses.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.lxj.xpopup.core.AttachPopupView

/**
 * Drop-down under a tab strip listing every tab; a tap selects that tab and closes the popup.
 * Tabs are shown by their toString(), as the tab strip shows them.
 */
class MoreTabSelectXPopup(context: Context) : AttachPopupView(context) {

    private val tabs = mutableListOf<Any?>()
    /**
     * Index into tabs, matched against each row's layout position. The default of 0 highlights the
     * first tab.
     */
    private var selectedTab = 0
    private var tabSelectedListener: ((Int) -> Unit)? = null

    private val tabAdapter = object : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_face_more_tab) {
        override fun convert(holder: BaseViewHolder, item: Any?) {
            val textView = holder.itemView as TextView
            textView.text = item?.toString().orEmpty()
            textView.setTextColor(if (holder.layoutPosition == selectedTab) Color.parseColor("#333333") else Color.parseColor("#999999"))
        }
    }

    fun setTabData(tabList: List<Any?>) {
        tabs.clear()
        tabs.addAll(tabList)
        tabAdapter.setList(tabs)
    }

    fun setOnTabSelectedChangedListener(listener: (Int) -> Unit) {
        tabSelectedListener = listener
    }

    fun setSelectedTab(position: Int) {
        selectedTab = position
        // Rebinds every row, so the old and the new selected tab both change colour.
        tabAdapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_face_more_tab

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = tabAdapter
        tabAdapter.setList(tabs)
        // With a four-column grid, tapping the second item of the second row gives position 5.
        // That position becomes the highlight and is passed to the listener.
        tabAdapter.setOnItemClickListener { _, _, position ->
            setSelectedTab(position)
            tabSelectedListener?.invoke(position)
            dismiss()
        }
    }
}
