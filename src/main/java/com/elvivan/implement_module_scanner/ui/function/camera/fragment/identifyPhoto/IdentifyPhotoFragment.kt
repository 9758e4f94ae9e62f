/*
 * Shows stored photo items as a thumbnail list above a pager that holds one `IdentTakPicFragment`
 * page per item. Tapping a thumbnail selects it and moves the pager to the same position. The
 * detail button opens the detail screen with the selected item. Data is parsed from `AppStore`
 * once, 100 ms after the fragment first becomes visible. `onResume` covers the first show, since
 * `onHiddenChanged` is not called then.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.identifyPhoto

import storage.ScannerStore as AppStore
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import router.navigateTo as navigate
import com.google.gson.reflect.TypeToken
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.implement_module_scanner.databinding.FragmentCameraIdentifyPhotoBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.identifyPhoto.adapter.IdentPicAdapter
import com.smart.adapter.SmartViewPager2Adapter
import json.JsonUtils
import me.charity.core.base.fragment.BaseBindingFragment

class IdentifyPhotoFragment : BaseBindingFragment<FragmentCameraIdentifyPhotoBinding>() {

    /**
     * Set once any hidden-state change has been handled, so `onResume` forces the first-show path
     * at most once.
     */
    private var hasHiddenStateInit = false

    private var beans: List<IdentBean>? = null

    /**
     * Guards `scheduleInit` so visibility changes trigger loading only once.
     */
    private var isDataInit = false

    private val picAdapter by lazy {
        IdentPicAdapter().apply {
            // Keeps the thumbnail selection and the pager page at the same index.
            setOnItemClickListener { _, _, position ->
                updateSelection(position)
                binding.viewPager2Ident.setCurrentItem(position)
            }
        }
    }

    private val pagerAdapter by lazy {
        // The host must be a `FragmentActivity`. With scrolling off, pages change only through
        // thumbnail taps.
        SmartViewPager2Adapter.NewBuilder<IdentBean>(context as FragmentActivity)
            .addLifecycleObserver()
            .canScroll(false)
            .addFragment(0, IdentTakPicFragment::class.java)
            .build(binding.viewPager2Ident)
    }

    override fun initView() {
        super.initView()
        binding.btnDetail.setOnClickListener {
            val bean = beans
            // Does nothing until items are loaded, then sends the item at the adapter's
            // `selectedPosition`.
            if (!bean.isNullOrEmpty()) {
                navigate(
                    "/scanner/IdentDetailActivity", bundleOf(
                        "bean" to picAdapter.getItem(picAdapter.selectedPosition),
                    )
                )
            }
        }
    }
    
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hasHiddenStateInit = true
        if (!hidden && !isDataInit) {
            isDataInit = true
            // 首次显示时才加载数据
            scheduleInit()
        }
    }

    override fun onResume() {
        super.onResume()
        // 首次显示时不会回调 onHiddenChanged，手动触发一次
        if (!hasHiddenStateInit) {
            hasHiddenStateInit = true
            onHiddenChanged(false)
        }
    }
    
    fun scheduleInit() {
        // Runs 100 ms later on the view's message queue, so `binding` must still be valid by then.
        binding.recyclerViewIdent.postDelayed({
            loadBeansAndBind()
        }, 100)
    }
    
    private fun loadBeansAndBind() {
        // Parses only while `beans` is null or empty. An empty or failed parse leaves both
        // adapters unset, so a later call tries again.
        if (beans.isNullOrEmpty()) {
            val data = AppStore.mTakeIdentJson
            beans = JsonUtils.fromJson<List<IdentBean>>(data, object : TypeToken<List<IdentBean>>() {}.type)
            if (!beans.isNullOrEmpty()) {
                binding.recyclerViewIdent.adapter = picAdapter
                picAdapter.setList(beans)
                // The first use of `pagerAdapter` creates it here, bound to `viewPager2Ident`. Its
                // pages line up index for index with the thumbnails.
                pagerAdapter.addData(beans!!)
                binding.viewPager2Ident.adapter = pagerAdapter
            }
        }
    }
}
