package com.elvivan.implement_module_scanner.ui.function.guide

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.ui.function.guide.fragment.GuidePageVideoFragment
import com.elvivan.module.bean.GuidePageBean
import com.elvivan.scan.databinding.ActivityGuideBinding
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.base.activity.BaseBindingActivity

/**
 * The scanner's video guide: one [GuidePageVideoFragment] per page of the "guide_pages" extra (a
 * list of [GuidePageBean]). Next moves on; skipping, or next on the last page, opens the main page.
 */
@Route(path = "/scanner/fragment/ScanGuideActivity")
class ScanGuideActivity : BaseBindingActivity<ActivityGuideBinding>() {

    override fun hasTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val pages = intent.getSerializableExtra("guide_pages") as? List<GuidePageBean> ?: emptyList()
        val fragments = pages.mapIndexed { i, bean ->
            bean.index = i
            bean.isLastPage = i == pages.lastIndex
            GuidePageVideoFragment().apply { set(bean) }
        }
        mBinding.viewPager.adapter = InnerPagerState2Adapter(this).apply { setFragments(fragments) }
    }

    /** Left empty: the guide is left only through its buttons. */
    override fun onBackPressed() {}

    fun nextPage() {
        val pager = mBinding.viewPager
        if (pager.currentItem >= (pager.adapter?.itemCount ?: 0) - 1) finishGuide() else pager.currentItem++
    }

    fun finishGuide() {
        startActivity("/scanner/activity/MainActivity")
        finish()
    }
}
