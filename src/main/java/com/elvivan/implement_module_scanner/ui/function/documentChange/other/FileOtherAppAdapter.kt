/*
 * Shows document files as list rows and tracks up to five selected rows for conversion. Local
 * files show a size in MB worked out from their byte length and are dimmed and locked when over 20
 * MB, while paths starting with http show their stored size text instead. Toggling a selection
 * notifies the row with the "select" payload so that only the check icon is redrawn. The
 * "progress" payload redraws only the progress bar. A click on the check icon also shows or hides
 * the start button passed in, depending on whether anything is selected.
 */
package com.elvivan.implement_module_scanner.ui.function.documentChange.other

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemFileAppBinding
import com.elvivan.module.bean.arealm.RealmOutFileBean
import com.elvivan.module.ext.showBranch
import com.luck.picture.lib.utils.DateUtils
import app.routes.data.ScanConstants as ConversionState
import app.ui.common.applyVisibility
import app.realm.ToastHelper
import com.blankj.utilcode.util.FileUtils
import java.math.BigDecimal
import java.math.RoundingMode

class FileOtherAppAdapter(
    btnStart: TextView
) : BaseQuickAdapter<RealmOutFileBean, BaseViewHolder>(R.layout.item_file_app) {
    var animators: MutableMap<Int, ValueAnimator> = mutableMapOf()
    /**
     * Selected rows in the order they were picked; rows are matched through contains and remove,
     * so it relies on how RealmOutFileBean defines equality.
     */
    val selectedItems: MutableList<RealmOutFileBean> by lazy { mutableListOf<RealmOutFileBean>() }
    private var startButton: TextView? = btnStart

    /**
     * The first block handles a bean already in the list and removes it; otherwise the bean is
     * added only while fewer than five are selected, and a toast is shown at five.
     */
    fun toggleSelection(bean: RealmOutFileBean) {
        selectedItems.contains(bean).showBranch {
            selectedItems.remove(bean)
        }.elseBranch {
            when {
                selectedItems.size == 5 -> {
                    ToastHelper.show("最大不超过5个~")
                }

                selectedItems.size == 5 -> {
                    ToastHelper.show("最大不超过5个~")
                }

                else -> {
                    selectedItems.add(bean)
                }
            }

        }
        // The "select" payload sends the rebind to the payload overload of convert, which updates
        // only imgCheck.
        notifyItemChanged(getItemPosition(bean), "select")
    }

    fun clearSelection() {
        selectedItems.clear()
        // Passes the same payload for every row so that only the check icons are redrawn, not full
        // rows.
        notifyItemRangeChanged(0, itemCount, "select")
    }

    // 保留两位小数，四舍五入后为0时显示0.01
    fun formatTwoDecimals(value: Double, decimalCount: Int): String {
        // BigDecimal(Double) takes the exact binary value of the double, and HALF_UP then rounds
        // it to two places; for example, 3.456 becomes "3.46".
        var bd = BigDecimal(value)
        bd = bd.setScale(2, RoundingMode.HALF_UP)
        // Any size that rounds to zero, including an empty file, shows as "0.01" instead of
        // "0.00".
        return if (bd.toString() == "0.00") "0.01" else bd.toString()
    }

    override fun convert(holder: BaseViewHolder, item: RealmOutFileBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        val binding = holder.getBinding<ItemFileAppBinding>()
        payloads.forEach {
            // Each payload must be a String, or the cast fails.
            when (it as String) {
                "select" -> {
                    LogUtils.e("到底哪些刷新了呢", "select position == ${getItemPosition(item)}")
                    binding.imgCheck.setImageResource(
                        if (selectedItems.contains(item)) com.elvivan.module.res.R.mipmap.ic_change_check
                        else com.elvivan.module.res.R.mipmap.ic_change_uncheck
                    )

                }
                "progress" -> {
                    LogUtils.e("我页不直到为啥", "progress position == ${getItemPosition(item)}")
                    // A showProgress of zero hides the bar; any other value shows it.
                    binding.seekBar.applyVisibility(item.showProgress != 0)
                    binding.seekBar.setProgress(item.progress)
                }

            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: RealmOutFileBean) {
        LogUtils.e("到底哪些刷新了呢", "convert position == ${getItemPosition(item)}")

        val binding = holder.getBinding<ItemFileAppBinding>()
        binding.canExit.setText(item.title)
        when {
            item.path.startsWith("http") -> {
                // Remote entries use item.size as stored and are never dimmed.
                binding.lastBackPressTime.setText("修改时间：${DateUtils.getYearDataFormat(item.updateTime)}${"    "}${item.size}")
                binding.root.alpha = 1f
                binding.guideShown.isVisible = false
                // Integer division in seconds keeps the icon visible for up to 20.999 s after
                // updateTime, which is in milliseconds.
                binding.imgRightNow.applyVisibility(!(
                    (System.currentTimeMillis() - item.updateTime) / 1000 > (20L))
                )
            }

            else -> {
                LogUtils.e("这个时间是多少呢", item.updateTime, System.currentTimeMillis() - item.updateTime)
                val size = FileUtils.getLength(item.path).toDouble()
                // Converts bytes to MB; for example, 31,457,280 bytes gives 30.0, which takes the
                // dimmed branch below.
                val MB = size / 1024f / 1024f
                binding.lastBackPressTime.setText("修改时间：${DateUtils.getYearDataFormat(item.updateTime)}${"    "}${formatTwoDecimals(MB,2)}${"MB"}")
                binding.imgRightNow.applyVisibility(!(
                    (System.currentTimeMillis() - item.updateTime) / 1000 > (20L))
                )

                // 超过20MB的文件置灰
                if (MB > 20) {
                    binding.root.alpha = 0.5f
                    // Overrides the visibility just set above, so a dimmed row never shows the
                    // recent icon.
                    binding.imgRightNow.applyVisibility(false)
                    binding.guideShown.isVisible = true
                } else {
                    binding.root.alpha = 1f
                    binding.guideShown.isVisible = false
                }
            }
        }

        val icon = when (item.fileType) {
            //1：word，2：pdf,3:excel
            1 -> com.elvivan.module.res.R.mipmap.document_ic_word
            2 -> com.elvivan.module.res.R.mipmap.document_ic_pdf
            3 -> com.elvivan.module.res.R.mipmap.document_ic_excel
            else -> com.elvivan.module.res.R.mipmap.document_ic_ppt
        }
        binding.skipSplash.setImageResource(icon)

        // A full bind sets again what the payloads handle, so recycled views don't keep another
        // row's state.
        binding.seekBar.applyVisibility(item.showProgress != 0)
        binding.seekBar.setProgress(item.progress)
        binding.imgCheck.setImageResource(
            if (selectedItems.contains(item)) com.elvivan.module.res.R.mipmap.ic_change_check
            else com.elvivan.module.res.R.mipmap.ic_change_uncheck
        )
        binding.imgCheck.setOnClickListener {
            // 有文件正在转换时不允许修改选择
            if (ConversionState.sessionCount != 0) {
                ToastHelper.show("有文件正在转换，请稍后")
                return@setOnClickListener
            }
            // 超过20MB的文件不可选
            if (FileUtils.getLength(item.path) > (20 * 1024 * 1024))
                return@setOnClickListener

            // Same rule as toggleSelection: the icon is updated directly here instead of through
            // notifyItemChanged.
            selectedItems.contains(item).showBranch {
                selectedItems.remove(item)
            }.elseBranch {
                when {
                    selectedItems.size == 5 -> {
                        ToastHelper.show("最大不超过5个~")
                    }

                    selectedItems.size == 5 -> {
                        ToastHelper.show("最大不超过5个~")
                    }

                    else -> {
                        selectedItems.add(item)
                    }
                }

            }
            binding.imgCheck.setImageResource(
                if (selectedItems.contains(item)) com.elvivan.module.res.R.mipmap.ic_change_check
                else com.elvivan.module.res.R.mipmap.ic_change_uncheck
            )

            // The start button is shown only while at least one file is selected.
            if (selectedItems.size > 0) {
                startButton?.isVisible = true
            } else startButton?.isVisible = false
        }

    }
}
