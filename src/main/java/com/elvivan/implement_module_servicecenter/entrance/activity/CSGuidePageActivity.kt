/*
 * Runs a guide screen that shows one fragment per entry in guidePages inside a ViewPager2, with a
 * horizontal indicator list, a cover image and buttons to advance, skip, learn more or start.
 * initView has to run first: it marks the first page as checked, builds the fragments and installs
 * the pager adapter. onGuidePageSelected then keeps the cover, the indicator and the button
 * visibility in step with the current item. Clicks either move the pager forward or end the guide
 * through the base class's finish methods.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity

import AspectSupport.ClickThrottle
import animation.createAnimator as playButtonAnimation
import ext.createFragment
import app.ui.loadImage
import ext.setVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.CsActivityGuidePageBinding
import com.elvivan.implement_module_servicecenter.entrance.adapter.CSGuideIndicatorAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.frame.decoration.SpacesItemDecoration
import servicecenter.getSubModuleInitService as subModuleInitService

@AndroidEntryPoint
@Route(path = "/servicecenter/entrance/GuidePageActivity")
class CSGuidePageActivity : Hilt_CSGuidePageActivity<CsActivityGuidePageBinding>() {

    //引导页选中指示器 适配器
    @Inject
    lateinit var mCSGuideIndicatorAdapter: CSGuideIndicatorAdapter

    private val fragments = mutableListOf<Fragment>()

    override fun isCreateBaseTitleBar(): Boolean {
        // Returns the opposite of the base class's default for creating a title bar.
        return !super.isCreateBaseTitleBar()
    }


    override fun getViewPager2(): ViewPager2 {
        return mBinding.viewPager2
    }

    /**
     * 指定监听器
     * --> R.id.skip_guide_page[跳过]
     * --> R.id.next_step[下一步]
     * --> R.id.start_learn[了解]
     * --> R.id.start_use[开始使用]
     */
    @ClickThrottle
    override fun onClick(view: View) {
        when (view.id) {
            //切换到下一页
            R.id.next_step -> {
                // Next is hidden on the last page, so this normally moves at most to the final
                // index.
                mBinding.viewPager2.currentItem += 1
                // Called directly so the cover, indicator and buttons update right after the page
                // changes.
                this.onGuidePageSelected(mBinding.viewPager2.currentItem)
            }
            //跳过
            R.id.skip_guide_page,
            //开始使用
            R.id.start_use -> {
                this.finishGuide()
            }
            //了解
            R.id.start_learn -> {
                // Passes the guide page that is currently shown.
                finishGuideWithFunction(guidePages!![mBinding.viewPager2.currentItem])
            }
        }
    }

    override fun initView() {
        super.initView()
        //第一页的指示器默认选中
        guidePages!![0].isChecked = true

        //蒙版
        val service = subModuleInitService()
        // The mask's visibility changes only when the service exists. It is shown when the service
        // is not enabled, and left as it is when the service is null.
        if (service != null) {
            mBinding.guideMask.setVisible(!service.isEnabled())
        }

        //全局监听器
        addOnClickListener(
            mBinding.nextStep,
            mBinding.startLearn,
            mBinding.startUse,
            mBinding.skipGuidePage
        )

        mBinding.guideIndicator.apply {
            adapter = mCSGuideIndicatorAdapter
            layoutManager = LinearLayoutManager(this@CSGuidePageActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacesItemDecoration(this@CSGuidePageActivity, 0).apply {
                setParam(me.charity.core.R.color.transparent, me.charity.core.R.dimen.dp_6)
            })
            mCSGuideIndicatorAdapter.setList(guidePages)
        }

        //Fragment 初始化
        guidePages!!.forEach {
            // Creates one fragment per guide page, and each fragment receives its own page under
            // the key "guidePageBean".
            fragments.add(
                createFragment(
                    "/servicecenter/entrance/GuidePageFragment",
                    bundleOf(
                        "guidePageBean" to it
                    )
                )
            )
        }

        mBinding.viewPager2.adapter = InnerPagerState2Adapter(this).apply {
            setFragments(this@CSGuidePageActivity.fragments)
        }
        // Sets the limit to the page count so every guide fragment stays attached, for example a
        // limit of 4 for 4 pages.
        mBinding.viewPager2.offscreenPageLimit = fragments.size
    }

    override fun onGuidePageSelected(position: Int) {
        super.onGuidePageSelected(position)
        mBinding.apply {
            //设置封面
            guideTitleImage.loadImage(guidePages!![position].coverImage)
            //选中指示器
            mCSGuideIndicatorAdapter.currentPosition = viewPager2.currentItem
            //更新按钮状态
            startUse.setVisible(viewPager2.currentItem == (fragments.size - 1))
            // Posting delays the animation until the visibility change has been applied.
            startUse.post {
                startUse.playButtonAnimation()
            }
            nextStep.setVisible(viewPager2.currentItem != (fragments.size - 1))
        }
    }
}
