/*
 * Hosts a pager of three fragments, each looked up by route path, and moves it forward one page
 * each time a child fragment calls goToNextPage. onCreate builds the pager first and then clears
 * AppPrefs.isStartGuideActivity. On the last page, goToNextPage opens the main activity instead of
 * advancing. Because back presses are swallowed, the buttons on the pages are the only way on.
 */
package com.elvivan.scan.entrance.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.util.AppPrefs
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.base.activity.BaseBindingActivity
import com.elvivan.scan.databinding.ActivityGuideBinding

/**
 * 引导页面
 *
 */
@Route(path = "/app/entrance/GuideActivity")
class GuideActivity : BaseBindingActivity<ActivityGuideBinding>() {
    private lateinit var fragmentList: List<Fragment>

    private fun setupViewPager() {
        fragmentList = ArrayList<Fragment>().apply {
            add(this@GuideActivity.getFragment("/app/entrance/Guide1Fragment"))
            add(this@GuideActivity.getFragment("/app/entrance/Guide2Fragment"))
            add(this@GuideActivity.getFragment("/app/entrance/Guide3Fragment"))
        }

        mBinding.viewPager.apply {
            adapter = InnerPagerState2Adapter(this@GuideActivity).apply {
                setFragments(fragmentList)
            }
            // Keeps every page alive. With three fragments the limit is 3, so no page is dropped
            // while the user moves between them.
            offscreenPageLimit = fragmentList.size
        }
    }

    override fun hasTitleBar() = super.hasTitleBar().not()


    override fun onBackPressed() {
        // disable back
    }

    /**
     * Go to the next page method needing be called from the child fragment when user click the next button.
     */
    fun goToNextPage() {
        // With three pages the last index is 2. From index 2 the main activity starts; from 0 or 1
        // the pager moves to the next item.
        if (mBinding.viewPager.currentItem == fragmentList.size - 1) {
            // already the last page, start the main page
            startActivity("/app/entrance/MainActivity")
        } else {
            // go the next page
            mBinding.viewPager.currentItem++
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any goToNextPage call, because fragmentList is lateinit and reading
        // it earlier throws.
        setupViewPager()

        AppPrefs.isStartGuideActivity = false
    }
}
