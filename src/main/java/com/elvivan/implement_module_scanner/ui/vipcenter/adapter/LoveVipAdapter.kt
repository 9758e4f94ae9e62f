/*
 * Binds each membership package row. Its selection flag drives the check mark, the frame's
 * selected state and the price color, and empty tags collapse their views. The price is built from
 * a JSON list parsed out of showPrice. The full bind sets every field and shows a third price
 * entry in its own view. The payload bind redoes only selection and the styled price, so a
 * selection change can refresh a row without resetting its name, tags or third price.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.adapter

import android.view.View
import app.ui.common.setGone
import app.ui.common.setVisible
import ui.contextColor
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemPackageLeoBinding
import com.elvivan.lib_vip.adapter.BasePackageAdapter
import com.elvivan.module.bean.VipTextBean
import json.JsonUtils

class LoveVipAdapter : BasePackageAdapter<BaseViewHolder>() {

    /**
     * Set from outside this adapter, and its visibility gates the check mark. While it is null or
     * not VISIBLE, no row shows checkedView, even the selected one. Assigning it does not rebind
     * any rows by itself.
     */
    var mAlphaView: View? = null

    init {
        // Clicks on package_layout go to the adapter's child-click listener rather than its
        // item-click listener.
        addChildClickViewIds(R.id.package_layout)
        // Item types 1 and 2 inflate the same layout, so convert binds both the same way.
        addItemType(1, R.layout.item_package_leo)
        addItemType(2, R.layout.item_package_leo)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsListBean) {
        val binding = ItemPackageLeoBinding.bind(holder.itemView)
        // Only an is_check() value of 1 counts as selected. Any other value, such as 0 or 2, is
        // unselected.
        val isSelected: Boolean = item.is_check() == 1

        // 只有当mAlphaView显示且当前项被选中时才显示
        binding.checkedView.visibility = if (mAlphaView?.visibility == View.VISIBLE && isSelected) View.VISIBLE else View.INVISIBLE
        // The selected state lets the layout's background switch appearance for the chosen
        // package.
        binding.packageLayout.isSelected = isSelected
        binding.txtName.text = item.name

        // 处理tag
        if (item.tags.isNullOrEmpty()) {
            binding.txtTag.visibility = View.GONE
        } else {
            binding.txtTag.visibility = View.VISIBLE
            binding.txtTag.text = item.tags
        }

        // 处理副tag
        if (item.tagsSub.isNullOrEmpty()) {
            binding.txtTagSub.visibility = View.GONE
        } else {
            binding.txtTagSub.visibility = View.VISIBLE
            binding.txtTagSub.text = item.tagsSub
        }

        // 解析 showPrice 价格数据
        val priceList = JsonUtils.fromJson<List<VipTextBean>>(item.showPrice, JsonUtils.getListType(VipTextBean::class.java))

        LogUtils.e("会员中心展示", "0000", item.showPrice);


        // 根据选中状态设置颜色：选中时使用c_883c0d，否则使用深灰色
        val textColor = if (item.is_check() == 1) {
            R.color.c_883c0d
        } else {
            R.color.c_333333
        }

        // 动态设置价格文本
        val spanBuilder = SpanUtils.with(binding.txtShowPrice)
            .append("¥ ") // 固定前缀
            .setForegroundColor(contextColor(context, textColor))
            .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_14))

        // 设置第一段价格文本
        if (priceList.size >= 1) {
            // Entry 0 is the large, bold main figure at 28sp, after the 14sp currency sign. For
            // example, entries "99", ".00" and "199" render "¥ 99.00" with 99 large and .00 at
            // 12sp.
            spanBuilder.append(priceList[0].text!!)
                .setForegroundColor(contextColor(context, textColor))
                .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_28))
                .setBold()
        }

        // 设置第二段价格文本
        if (priceList.size >= 2) {
            spanBuilder.append(priceList[1].text!!)
                .setForegroundColor(contextColor(context, textColor))
                .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
        }

        // create() writes the built spans into txtShowPrice. With an empty list, only the currency
        // sign appears.
        spanBuilder.create()

        // 设置第三段价格
        if (priceList.size >= 3 && !priceList[2].text.isNullOrEmpty()) {
            // Entry 2 goes into txtPrice with its own "¥ " prefix. With fewer than three entries
            // or empty text, setGone hides it so it takes no space.
            binding.txtPrice.setVisible()
            binding.txtPrice.text = "¥ " + priceList[2].text.toString()
        } else {
            binding.txtPrice.setGone()
        }
    }


    /**
     * Partial bind that reapplies the check mark, the frame selection and the styled price. The
     * payload values are never read, so each payload repeats the same work.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsListBean, payloads: List<Any>) {
        // 局部刷新：每个payload都重新设置选中状态和价格文本
        for (payload in payloads) {
            val binding = ItemPackageLeoBinding.bind(holder.itemView)
            val isSelected: Boolean = item.is_check() == 1

            binding.checkedView.visibility = if (mAlphaView?.visibility == View.VISIBLE && isSelected) View.VISIBLE else View.INVISIBLE
            binding.packageLayout.isSelected = isSelected

            val priceList = JsonUtils.fromJson<List<VipTextBean>>(item.showPrice, JsonUtils.getListType(VipTextBean::class.java))

            val textColor = if (item.is_check() == 1) {
                R.color.c_883c0d
            } else {
                R.color.c_333333
            }

            val spanBuilder = SpanUtils.with(binding.txtShowPrice)
                .append("¥ ")
                .setForegroundColor(contextColor(context, textColor))
                .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_14))

            if (priceList.size >= 1) {
                spanBuilder.append(priceList[0].text!!)
                    .setForegroundColor(contextColor(context, textColor))
                    .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_28))
                    .setBold()
            }

            if (priceList.size >= 2) {
                spanBuilder.append(priceList[1].text!!)
                    .setForegroundColor(contextColor(context, textColor))
                    .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
            }

            spanBuilder.create()
        }
    }

}
