/*
 * Shows one copy page per entry of the page bean's datas list in a ViewPager2 that cannot be
 * swiped, with previous/next buttons, a page counter and action buttons that post coded
 * MessageEvents. setPage must run before initView, because the lazy adapter and the page callback
 * dereference datas with !!. The current page is shared through pageBean.indexBean: page changes
 * write it, and onSubmit reads it to move the pager back. Incoming events "8" and "9" update the
 * copy-select and select-all buttons.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment

import me.charity.core.aop.SingleClick
import event.MessageEvent
import receiver.BeanReceiver
import app.realm.ToastHelper

import android.annotation.SuppressLint
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PageFatherBean
import com.elvivan.implement_module_scanner.bean.PageNewBean
import com.elvivan.implement_module_scanner.databinding.FragmentOcrCopyTextBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.OcrNewResultActivity
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son.OcrRealTextCopyFragment
import com.smart.adapter.SmartViewPager2Adapter

import me.charity.core.base.fragment.BaseBindingFragment

class OcrTextCopyFragment : BaseBindingFragment<FragmentOcrCopyTextBinding>(), BeanReceiver<PageFatherBean> {
    private var pageBean: PageFatherBean? = null
    private var activity: OcrNewResultActivity? = null

    /**
     * Set once in initView and never cleared, so events that arrive before the bindings exist are
     * ignored.
     */
    private var isViewReady = false

    // One OcrRealTextCopyFragment page per recognised page
    val pagerAdapter by lazy {
        // Swiping is off, so pages change only through the buttons or setCurrentItem. The
        // offscreen limit equals the page count, so every page fragment stays alive.
        SmartViewPager2Adapter.NewBuilder<PageNewBean>(this).addLifecycleObserver().canScroll(false)
            .setOffscreenPageLimit(pageBean?.datas!!.size)
            .addFragment(0, OcrRealTextCopyFragment::class.java)
            .build(mBinding.viewPager2)
            .addData(pageBean?.datas!!)
    }

    @SuppressLint("SetTextI18n")
    fun setupViewPager() {
        mBinding.viewPager2.adapter = pagerAdapter
        mBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Writes the position back into the shared bean so that onSubmit can restore it
                // later.
                pageBean?.indexBean?.index = position
                mBinding.tvPageNumber.text = "${position + 1}/${pageBean?.datas!!.size}"
                // Previous/next buttons are dimmed when there is no page in that direction
                mBinding.btnLastButton.alpha = if (position - 1 < 0) 0.3f else 1.0f
                // Example with 3 pages at position 2: 2 + 1 < 3 is false, so the next button is
                // dimmed to 0.3.
                mBinding.btnNextButton.alpha =
                    if (position + 1 < pageBean?.datas!!.size) 1.0f else 0.3f
                // Clears the copy selection on every page change.
                resetCopySelection()
                activity?.setCurrentPage(position)
            }
        })
        scrollToCurrentIndex()
    }

    override fun onSubmit() {
        scrollToCurrentIndex()
    }

    override fun setPage(bean: PageFatherBean) {
        this.pageBean = bean
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        // Drops the event unless the fragment is resumed and initView has run.
        if (!(isResumed && isViewReady)) return
        when (messageEvent.code) {
            "8" -> mBinding.btnCopySelect.alpha = if (messageEvent.data as Boolean) 1f else 0.5f
            "9" -> mBinding.btnSelectAll.isSelected = messageEvent.data as Boolean
        }
    }

    private fun scrollToCurrentIndex() {
        // Jumps to the stored index without a scroll animation.
        mBinding.viewPager2.setCurrentItem(pageBean?.indexBean!!.index, false)
    }

    override fun refreshOcrResult() {
    }

    private fun resetCopySelection() {
        mBinding.btnCopySelect.alpha = 0.5f
        mBinding.btnSelectAll.isSelected = false
    }

    @SingleClick
    override fun onClick(v: View) {
        // Clicks are ignored while the activity's popup is showing. This throws if the activity is
        // null.
        if (!activity?.getPopupView()!!.isDismiss) return
        mBinding.apply {
            when (v.id) {
                R.id.btn_last_button -> {
                    // The alpha doubles as an enabled flag. At position 0 it is 0.3, so the click
                    // does nothing.
                    if (btnLastButton.alpha == 1.0f) viewPager2.currentItem -= 1
                }

                R.id.btn_next_button -> {
                    if (btnNextButton.alpha == 1.0f) viewPager2.currentItem += 1
                }

                R.id.btn_pargh_copy -> postEvent(MessageEvent("10"))

                R.id.btn_export_word -> {
                    resetCopySelection()
                    postEvent(MessageEvent("14"))
                }
                // Posts "15" only when event "8" has brought the alpha to 1f. Otherwise it shows a
                // toast.
                R.id.btn_copy_select -> {if (btnCopySelect.alpha == 1.0f) postEvent(MessageEvent("15"))
                else ToastHelper.show("请选择要复制的文字")}

                R.id.btn_select_all -> {
                    // Toggles the selected state first, then posts the new value with "16".
                    btnSelectAll.isSelected = !btnSelectAll.isSelected
                    postEvent(MessageEvent("16", btnSelectAll.isSelected))
                }

                R.id.btn_save -> postEvent(MessageEvent("17"))

            }
        }
    }


    override fun initView() {
        isViewReady = true
        mBinding.apply {
            setOnClickListener(
                btnLastButton,
                btnNextButton,
                btnParghCopy,
                btnExportWord,
                btnCopySelect,
                btnSelectAll,
                btnSave
            )
        }
        // This is assigned before setupViewPager, because onPageSelected calls setCurrentPage on
        // it.
        activity = getActivity() as OcrNewResultActivity?
        setupViewPager()
    }
}
