/*
 * Lists VIP packages and keeps the selection in each item's is_check flag, which
 * setCheckedPosition moves from the first checked item to the requested one. Each move notifies
 * both rows with ITEM_REFRESH_CHECK_STATE, so the payload convert only resets the selected state.
 * The full convert fills in the tag, the keywords, the name and a styled price. getCheckedPackage
 * and selectGradeTwoPosition read or change that same flag, and taps on package_layout reach the
 * host through child-click handling.
 */
package com.elvivan.module.common.pack_mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.VIPExtendedBean
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.databinding.ItemMemberPackageHorizontalBinding
import com.dylanc.viewbinding.brvah.getBinding
import javax.inject.Inject
import com.blankj.utilcode.util.SpanUtils

class MemberPackageHorizontalAdapter @Inject constructor() :
    BaseQuickAdapter<VIPPackageBean, BaseViewHolder>(R.layout.item_member_package_horizontal) {

    companion object {
        /**
         * Payload for notifyItemChanged so only the selection state is rebound; setCheckedPosition
         * passes it.
         */
        const val ITEM_REFRESH_CHECK_STATE = 101
    }

    init {
        // Registering package_layout makes taps on it go to the adapter's child-click listener
        // rather than only the row click.
        addChildClickViewIds(R.id.package_layout)
    }

    /**
     * Returns the first item whose is_check is 1, or null when none is checked or data is empty.
     */
    fun getCheckedPackage(): VIPPackageBean? {
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.is_check == 1) {
                return item
            }
        }
        return null
    }

    /**
     * Checks the first grade-2 package and returns the position after it when there is one,
     * otherwise its own position, or -1 when no such package exists.
     */
    fun selectGradeTwoPosition(): Int {
        var i = -1
        var index = 0
        for (item in data) {
            if (item.grade == 2) {
                i = index
                break
            }
            index++
        }
        if (i != -1) {
            setCheckedPosition(i)
            // With 4 packages and grade 2 at index 1, index 1 is checked and 2 is returned; with
            // grade 2 at index 3, the last one, 3 is returned.
            if (i + 1 < data.size) {
                return i + 1
            }
        }
        return i
    }

    /**
     * i must be a valid index into data, or data[i] throws. Only the first checked item is
     * cleared. If i was already checked, it is cleared and set again, and that position is
     * notified twice.
     */
    fun setCheckedPosition(i: Int) {
        var checkedIndex = -1
        var index = 0
        for (item in data) {
            if (item.is_check == 1) {
                checkedIndex = index
                break
            }
            index++
        }
        if (checkedIndex != -1) {
            data[checkedIndex].is_check = 0
            notifyItemChanged(checkedIndex, ITEM_REFRESH_CHECK_STATE)
        }
        data[i].is_check = 1
        notifyItemChanged(i, ITEM_REFRESH_CHECK_STATE)
    }

    override fun convert(holder: BaseViewHolder, item: VIPPackageBean) {
        val binding = holder.getBinding(ItemMemberPackageHorizontalBinding::bind)
        val textView = binding.tagText
        val tag: CharSequence? = item.tag
        // An empty or null tag makes the text INVISIBLE, so the row keeps its layout space.
        textView.visibility = if (!(tag == null || tag.length == 0)) View.VISIBLE else View.INVISIBLE
        binding.tagText.text = item.tag
        val keywords: CharSequence? = item.keywords
        // Keywords follow the same INVISIBLE rule as the tag.
        binding.keywordsText.visibility = if (!(keywords == null || keywords.length == 0)) View.VISIBLE else View.INVISIBLE
        binding.keywordsText.text = item.keywords
        // This matches the state that the payload convert sets, so both bind paths agree.
        binding.packageLayout.isSelected = item.is_check == 1
        binding.nameText.text = item.name
        val extended_text: VIPExtendedBean? = item.extended_text
        if (extended_text != null) {
            val a = SpanUtils.with(binding.priceText).append("¥")
            // SpanUtils applies each setFontSize or setBold to the text appended just before it:
            // "¥" at sp_12, the sale price at sp_28 in bold, then display_text at sp_12.
            a.setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12)).append(extended_text.salespricenew_text.toString()).setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_28)).setBold().append(item.display_text.toString()).setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12)).create()
        }
    }

    /**
     * BaseQuickAdapter calls this only with non-empty payloads. Every payload value leads to the
     * same isSelected update, so repeated payloads just repeat it.
     */
    override fun convert(holder: BaseViewHolder, item: VIPPackageBean, payloads: List<Any>) {
        for (payload in payloads) {
            holder.getBinding(ItemMemberPackageHorizontalBinding::bind).packageLayout.isSelected = item.is_check == 1
        }
    }
}
