/*
 * Binds membership package goods into a list with two item layouts, types 1 and 2, which are
 * filled the same way: tag label, name, a selection background, a posted play or stop on
 * loginFlagPending, either a countdown or a sub-tag line, and a styled price. Colours and
 * drawables switch to the cs_default_* set when the product id read at construction equals
 * "1006001". A full bind through convert starts a new CountDownTimer for each item whose countNo
 * is non-zero, and cancels any older timer first. It records the new timer both in countDownTimers
 * by layout position and in the countdown view's tag, and cancelAllTimers stops every recorded
 * timer. Payload binds refresh only the selection-dependent parts and leave timers alone, while
 * price text is posted to the view and built from JSON segments by applyPriceSpans.
 */
package com.elvivan.lib_vip.adapter

import viewbinding.viewBinding as getBinding
import com.elvivan.lib_vip.R
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.net.response.RequestHeaderStore
import app.ui.adapterColor
import app.ui.adapterDimen
import app.ui.adapterDrawable
import app.ui.contextColor
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_vip.bean.ShowPriceTextBean
import com.elvivan.lib_vip.databinding.CsItemMemberPackageHorizontalBinding
import com.elvivan.lib_vip.databinding.CsItemMemberPackageTwoBinding
import com.noober.background.drawable.DrawableCreator
import json.JsonUtils
import me.charity.core.R as CoreR
import com.elvivan.lib_vip_res.R as VipResR

/**
 * 会员套餐-横向
 * ItemView使用ViewBinding
 */
class MemberPackageHorizontalAdapter : BasePackageAdapter<BaseViewHolder>() {

    /**
     * Timers keyed by holder layout position. An entry is cancelled and replaced when the same
     * position is bound again with a countdown, and entries are never removed, so cancelAllTimers
     * may also reach timers that have already finished.
     */
    private val countDownTimers = SparseArray<CountDownTimer>()

    /**
     * Read once per adapter instance, so a product id that changes later does not restyle an
     * existing adapter. It picks between the cs_default_* resources and the plain ones everywhere
     * below.
     */
    private val defaultStyle = "1006001" == RequestHeaderStore.getProductId3()

    init {
        // Clicks on package_layout inside an item are reported through the base adapter's
        // child-click listener, not the item click.
        addChildClickViewIds(R.id.package_layout)
        // View types 1 and 2 map to their layouts; convert dispatches on the same numbers, and any
        // other type is bound to nothing.
        addItemType(1, R.layout.cs_item_member_package_horizontal)
        addItemType(2, R.layout.cs_item_member_package_two)
    }

    // 标签背景Drawable对象的懒加载
    private val lazyLabelBackground: Drawable by lazy {
        // Built on first use and then handed to every label view, so all labels share this one
        // drawable instance. It is a left-to-right gradient (angle 0) between the two label
        // colours, with the first corner radius 0 and the other three 12dp.
        DrawableCreator.Builder()
            .setCornersRadius(
                0f,
                adapterDimen(CoreR.dimen.dp_12),
                adapterDimen(CoreR.dimen.dp_12),
                adapterDimen(CoreR.dimen.dp_12),
            )
            .setGradientAngle(0)
            .setGradientColor(
                adapterColor(
                if (defaultStyle) VipResR.color.cs_default_vip_package_lable_bg_start_color
                else VipResR.color.vip_package_lable_bg_start_color
                ),
                adapterColor(
                    if (defaultStyle) VipResR.color.cs_default_vip_package_lable_bg_end_color
                    else VipResR.color.vip_package_lable_bg_end_color
                )
            )
            .build()
    }

    private fun getLabelBackground(): Drawable {
        return lazyLabelBackground
    }

    /**
     * Full bind. The view type picks the binding class, so these branches must stay in step with
     * the layouts registered in init.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsListBean) {
        when (holder.itemViewType) {
            1 -> convertHorizontal(holder, item)
            2 -> convertTwo(holder, item)
        }
    }

    /**
     * Partial bind used when an item is notified with payloads; only the number of payloads
     * matters, their contents are not inspected.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsListBean, payloads: List<Any>) {
        when (holder.itemViewType) {
            1 -> convertHorizontalPayload(holder, item, payloads)
            2 -> convertTwoPayload(holder, item, payloads)
        }
    }

    private fun convertHorizontal(holder: BaseViewHolder, item: GoodsListBean) {
        // Binds the holder's item view to the horizontal layout's generated binding class.
        val binding = holder.getBinding(CsItemMemberPackageHorizontalBinding::bind)
        binding.discountInfo.setTextColor(adapterColor(
            if(defaultStyle) VipResR.color.cs_default_discount_info_color
            else VipResR.color.discount_info_color)
        )
        binding.flMainLayout.setTextColor(adapterColor(
            if(defaultStyle) VipResR.color.cs_default_package_label_color
            else VipResR.color.package_label_color)
        )
        binding.flMainLayout.background = getLabelBackground()
        // INVISIBLE rather than GONE keeps the label's space reserved when an item has no tags.
        binding.flMainLayout.visibility =
            if (item.tags.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Only is_check() == 1 counts as selected; any other value renders unselected.
        val selected = item.is_check() == 1
        val layoutPosition = holder.layoutPosition

        binding.flMainLayout.text = item.tags
        binding.flMainLayout.isSelected = selected

        binding.lastBackPressTime.background = if (selected) {
            adapterDrawable(
                if (defaultStyle) R.drawable.cs_default_layer_gradient_rectangle_vip_package_checked
                else R.drawable.cs_layer_gradient_rectangle_vip_package_checked
            )
        } else {
            adapterDrawable(
                if (defaultStyle) R.drawable.cs_default_layer_gradient_rectangle_vip_package_check
                else  R.drawable.cs_layer_gradient_rectangle_vip_package_check
            )
        }

        // Posted so the play or stop runs from the view's message queue after this bind returns,
        // using the selection value captured now.
        binding.loginFlagPending.post {
            setCheckAnimation(binding, selected)
        }

        binding.llvTop.setTextColor(adapterColor(
            if(defaultStyle) VipResR.color.cs_default_package_time_color
            else VipResR.color.package_time_color)
        )
        binding.llvTop.text = item.name
        binding.llvTop.isSelected = selected

        (binding.countDownText.tag as? CountDownTimer)?.cancel()
        // The tag holds the timer last started for this view, and it is cancelled just above so a
        // recycled view stops receiving ticks from the item it showed before. Both description
        // views then start hidden.
        binding.countDownText.visibility = View.GONE
        binding.discountInfo.visibility = View.GONE
        binding.discountInfo.isSelected = selected

        // countNo holds the remaining seconds; 0 means no countdown, so the sub-tag text shows
        // instead when there is one.
        if (item.countNo == 0L) {
            binding.discountInfo.visibility =
                if (item.tagsSub.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.discountInfo.text = item.tagsSub
        } else {
            binding.countDownText.visibility = View.VISIBLE
            // The timer stored for this position is cancelled as well, because after recycling the
            // position and the view need not refer to the same timer.
            var countDownTimer: CountDownTimer? = countDownTimers.get(layoutPosition)
            countDownTimer?.cancel()
            val countDownWhenTime = item.countNo * 1000 // 倒计时，单位：毫秒
            // A negative countNo gives a non-positive total and falls back to ten minutes, 600000
            // ms. For example, countNo 90 gives 90000 ms.
            val countDownTotalTime = if (countDownWhenTime <= 0) 10 * 60 * 1000L else countDownWhenTime
            countDownTimer = CountDownTimer(null, countDownTotalTime, 10L)
            countDownTimer.listener = (object : CountDownTimer.CountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(countDownTime: Long) {
                    // Writing the remaining whole seconds back into the item lets a later full
                    // rebind restart from where this timer got to, not from the first value.
                    item.countNo = countDownTime / 1000
                    // For 125430 ms left: ms = 430 / 10 = 43, ss = 125 % 60 = 5 and mm = 125 / 60
                    // % 60 = 2, shown as 02:05:43. The last field is hundredths of a second, and
                    // whole hours drop out through % 60, so 3700000 ms shows 01:40:00.
                    val ms = countDownTime % 1000 / 10 // 数值0-99
                    val ss = countDownTime / 1000 % 60 // 数值0-59
                    val mm = countDownTime / 1000 / 60 % 60 // 数值0-59
                    binding.countDownText.text = "${if (mm < 10) "0$mm" else mm}:${if (ss < 10) "0$ss" else ss}:${if (ms < 10) "0$ms" else ms}"
                }
                // On finish the item is marked as having no countdown, so later binds take the
                // sub-tag branch, and the sub-tag replaces the timer text in place.
                override fun onFinish() {
                    countDownTimer?.cancel()
                    item.countNo = 0L
                    binding.countDownText.visibility = View.GONE
                    binding.discountInfo.visibility =
                        if (item.tagsSub.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.discountInfo.text = item.tagsSub
                }
            })
            countDownTimer.start()
            // Stored both by position and in the view tag, so the next bind of either that
            // position or that view can cancel it.
            countDownTimers.put(layoutPosition, countDownTimer)
            binding.countDownText.tag = countDownTimer
        }

        // The description row is hidden only when neither the timer nor the sub-tag is visible at
        // bind time.
        binding.descLayout.visibility =
            if (binding.discountInfo.visibility == View.GONE && binding.countDownText.visibility == View.GONE)
                View.GONE
            else
                View.VISIBLE
        setTextWith(binding.packageDiscountPrice, item.showPrice, selected)
    }

    @SuppressLint("DiscouragedApi")
    private fun setTextWith(textView: AppCompatTextView, showPrice: String?, selected: Boolean) {
        // A null or empty showPrice returns early and leaves whatever price text the recycled view
        // last had.
        if (showPrice.isNullOrEmpty()) return
        try {
            // The span build runs later on the view's queue, so the outer try only covers the
            // posting itself. Parse or resource errors thrown inside applyPriceSpans are caught by
            // the inner try and only printed, and the text is not replaced.
            textView.post {
                try {
                    applyPriceSpans(textView, showPrice, this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception){
          e.printStackTrace()
        }
    }

    /**
     * Each payload repeats the same refresh: background, selected states, price and animation. The
     * countdown, tag label, name text and colours set by convertHorizontal are left as they are.
     */
    private fun convertHorizontalPayload(holder: BaseViewHolder, item: GoodsListBean, payloads: List<Any>) {
        for (payload in payloads) {
            val binding = holder.getBinding(CsItemMemberPackageHorizontalBinding::bind)
            binding.lastBackPressTime.background = if (item.is_check() == 1) {
                adapterDrawable(
                    if (defaultStyle) R.drawable.cs_default_layer_gradient_rectangle_vip_package_checked
                    else R.drawable.cs_layer_gradient_rectangle_vip_package_checked
                )
            } else {
                adapterDrawable(
                    if (defaultStyle) R.drawable.cs_default_layer_gradient_rectangle_vip_package_check
                    else  R.drawable.cs_layer_gradient_rectangle_vip_package_check
                )
            }
            binding.llvTop.isSelected = item.is_check() == 1
            binding.discountInfo.isSelected = item.is_check() == 1
            setTextWith(binding.packageDiscountPrice, item.showPrice, item.is_check() == 1)

            binding.loginFlagPending.post {
                updateCheckAnimation(binding, item)
            }
        }
    }

    /**
     * Same steps as convertHorizontal but against the type-2 binding, and it shares the same
     * countDownTimers map, so the positions of both view types use one key space.
     */
    private fun convertTwo(holder: BaseViewHolder, item: GoodsListBean) {
        val binding = holder.getBinding(CsItemMemberPackageTwoBinding::bind)
        binding.discountInfo.setTextColor(adapterColor(
            if(defaultStyle) VipResR.color.cs_default_discount_info_color
            else VipResR.color.discount_info_color)
        )
        binding.flMainLayout.setTextColor(adapterColor(
            if(defaultStyle) VipResR.color.cs_default_package_label_color
            else VipResR.color.package_label_color)
        )
        binding.flMainLayout.background = getLabelBackground()
        binding.flMainLayout.visibility =
            if (item.tags.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        val selected = item.is_check() == 1
        val layoutPosition = holder.layoutPosition

        binding.flMainLayout.text = item.tags
        binding.flMainLayout.isSelected = selected

        binding.lastBackPressTime.background = if (selected) {
            adapterDrawable(
                if (defaultStyle) R.drawable.cs_default_layer_gradient_rectangle_vip_package_checked
                else R.drawable.cs_layer_gradient_rectangle_vip_package_checked
            )
        } else {
            adapterDrawable(
                if (defaultStyle) R.drawable.cs_default_layer_gradient_rectangle_vip_package_check
                else  R.drawable.cs_layer_gradient_rectangle_vip_package_check
            )
        }

        // Uses the type-2 animation helper with the selection captured at bind time.
        binding.loginFlagPending.post {
            setCheckAnimationTwo(binding, selected)
        }

        binding.llvTop.setTextColor(adapterColor(
            if(defaultStyle) VipResR.color.cs_default_package_time_color
            else VipResR.color.package_time_color)
        )
        binding.llvTop.text = item.name
        binding.llvTop.isSelected = selected

        (binding.countDownText.tag as? CountDownTimer)?.cancel()
        binding.countDownText.visibility = View.GONE
        binding.discountInfo.visibility = View.GONE
        binding.discountInfo.isSelected = selected

        if (item.countNo == 0L) {
            binding.discountInfo.visibility =
                if (item.tagsSub.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.discountInfo.text = item.tagsSub
        } else {
            binding.countDownText.visibility = View.VISIBLE
            var countDownTimer: CountDownTimer? = countDownTimers.get(layoutPosition)
            countDownTimer?.cancel()
            val countDownWhenTime = item.countNo * 1000 // 倒计时，单位：毫秒
            // Same fallback as the horizontal path: a non-positive total becomes 600000 ms.
            val countDownTotalTime = if (countDownWhenTime <= 0) 10 * 60 * 1000L else countDownWhenTime
            countDownTimer = CountDownTimer(null, countDownTotalTime, 10L)
            countDownTimer.listener = (object : CountDownTimer.CountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(countDownTime: Long) {
                    item.countNo = countDownTime / 1000
                    val ms = countDownTime % 1000 / 10 // 数值0-99
                    val ss = countDownTime / 1000 % 60 // 数值0-59
                    val mm = countDownTime / 1000 / 60 % 60 // 数值0-59
                    binding.countDownText.text = "${if (mm < 10) "0$mm" else mm}:${if (ss < 10) "0$ss" else ss}:${if (ms < 10) "0$ms" else ms}"
                }
                override fun onFinish() {
                    countDownTimer?.cancel()
                    item.countNo = 0L
                    binding.countDownText.visibility = View.GONE
                    binding.discountInfo.visibility =
                        if (item.tagsSub.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.discountInfo.text = item.tagsSub
                }
            })
            countDownTimer.start()
            // Recorded the same way as the horizontal path, so cancelAllTimers also stops type-2
            // countdowns.
            countDownTimers.put(layoutPosition, countDownTimer)
            binding.countDownText.tag = countDownTimer
        }

        binding.descLayout.visibility =
            if (binding.discountInfo.visibility == View.GONE && binding.countDownText.visibility == View.GONE)
                View.GONE
            else
                View.VISIBLE
        setTextWith(binding.packageDiscountPrice, item.showPrice, selected)
    }

    /**
     * Payload refresh for type 2; it leaves countdown and label text untouched, just like
     * convertHorizontalPayload.
     */
    private fun convertTwoPayload(holder: BaseViewHolder, item: GoodsListBean, payloads: List<Any>) {
        for (payload in payloads) {
            val binding = holder.getBinding(CsItemMemberPackageTwoBinding::bind)
            binding.lastBackPressTime.background = if (item.is_check() == 1) {
                adapterDrawable(
                    if (defaultStyle) R.drawable.cs_default_layer_gradient_rectangle_vip_package_checked
                    else R.drawable.cs_layer_gradient_rectangle_vip_package_checked
                )
            } else {
                adapterDrawable(
                    if (defaultStyle) R.drawable.cs_default_layer_gradient_rectangle_vip_package_check
                    else  R.drawable.cs_layer_gradient_rectangle_vip_package_check
                )
            }
            binding.llvTop.isSelected = item.is_check() == 1
            binding.discountInfo.isSelected = item.is_check() == 1
            setTextWith(binding.packageDiscountPrice, item.showPrice, item.is_check() == 1)

            binding.loginFlagPending.post {
                updateCheckAnimationTwo(binding, item)
            }
        }
    }

    /**
     * Cancels every timer stored in countDownTimers but keeps the entries, and returns at once
     * when none was ever started. Items bound after this call start new timers as usual.
     */
    override fun cancelAllTimers() {
        if (countDownTimers.size() == 0) return
        val timerCount = countDownTimers.size()
        for (i in 0..< timerCount) {
            val countDownTimer = countDownTimers.valueAt(i)
            countDownTimer?.cancel()
        }
    }

    companion object {
        /**
         * Parses showPrice as a JSON array of ShowPriceTextBean and appends each segment's text in
         * the package price colour, at the font size of the dimen named sp_<size>. For example,
         * size 14 looks up sp_14 by name. It lives in the companion and takes the adapter to reach
         * its context and defaultStyle.
         */
        fun applyPriceSpans(textView: AppCompatTextView, showPrice: String?, adapter: MemberPackageHorizontalAdapter) {
            val arrayTextData =
                JsonUtils.fromJson<List<ShowPriceTextBean>>(showPrice, object : TypeToken<List<ShowPriceTextBean>>() {}.type)
            SpanUtils.with(textView)
                .run {
                    arrayTextData.forEach { showPriceTextBean ->
                        val spSize = "sp_${showPriceTextBean.size}"
                        // getIdentifier returns 0 when no dimen of that name exists, and
                        // getDimensionPixelSize then throws, which aborts the whole build;
                        // setTextWith catches that.
                        val spSizeIdentifier = adapter.context.resources.getIdentifier(spSize, "dimen", adapter.context.packageName)
                        // A null segment text appends an empty string, so that segment adds
                        // nothing visible.
                        append(showPriceTextBean.text.orEmpty())
                            .setForegroundColor(adapter.context.contextColor(
                                if(adapter.defaultStyle) VipResR.color.cs_default_package_discount_price_color
                                else VipResR.color.package_discount_price_color)
                            )
                            .setFontSize(adapter.context.resources.getDimensionPixelSize(spSizeIdentifier))

                    }
                    // run returns the builder itself so that create() applies the collected spans
                    // to textView.
                    this
                }
                .create()
        }

        /**
         * Starts the flag animation for a selected item and stops it otherwise; full binds pass
         * the selection captured at bind time.
         */
        private fun setCheckAnimation(binding: CsItemMemberPackageHorizontalBinding, isChecked: Boolean) {
            val view = binding.loginFlagPending
            if (isChecked) {
                view.play()
            }else {
                view.stop()
            }
        }

        private fun setCheckAnimationTwo(binding: CsItemMemberPackageTwoBinding, isChecked: Boolean) {
            val view = binding.loginFlagPending
            if (isChecked) {
                view.play()
            }else {
                view.stop()
            }
        }

        /**
         * Payload counterpart that reads is_check() when the posted block runs, so it reflects
         * selection changes made after the bind was queued.
         */
        private fun updateCheckAnimation(binding: CsItemMemberPackageHorizontalBinding, item: GoodsListBean) {
            val view = binding.loginFlagPending
            if (item.is_check() == 1) {
                view.play()
            }else {
                view.stop()
            }
        }

        /**
         * Type-2 payload counterpart that reads is_check() when the posted block runs.
         */
        private fun updateCheckAnimationTwo(binding: CsItemMemberPackageTwoBinding, item: GoodsListBean) {
            val view = binding.loginFlagPending
            if (item.is_check() == 1) {
                view.play()
            }else {
                view.stop()
            }
        }
    }
}
