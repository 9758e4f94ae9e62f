/*
 * Shows a single ViewPager2 page of effect fragments under a title layout, with the title
 * background and the tab image set from the selected index. mCurrentItem holds that index. Clicks
 * set it, and syncPager applies it to the pager and the images only when the pager shows a
 * different page. For that reason setupPager draws the first images itself.
 */
package com.elvivan.module.common.reloading

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityEffectEntranceBinding
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.aop.AdGate
import me.charity.core.base.activity.BaseBindingActivity
import me.charity.core.ext.loadInto

@AndroidEntryPoint
@Route(path = "/common/reloading/EffectEntranceActivity")
class EffectEntranceActivity : Hilt_EffectEntranceActivity<ActivityEffectEntranceBinding>() {

    /**
     * The selected page index; 0 is the only value that onClick and updateTabIcons handle.
     */
    private var mCurrentItem = 0

    override fun hasTitleBar(): Boolean = !super.hasTitleBar()

    @AdGate
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tab_effect_avatar -> mCurrentItem = 0
        }
        syncPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
        setupPager()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false)
            .apply { statusBarDarkFont(false) }
            .init()
        syncPager()
    }

    private fun setupPager() {
        bindClickListeners(mBinding.tabEffectAvatar)
        val fragments = ArrayList<Fragment>().apply {
            add(getFragment("/common/reloading/effect/EffectAvatarFragment"))
        }
        mBinding.viewPager.apply {
            // With swipes turned off, the page changes only through setCurrentItem in syncPager.
            isUserInputEnabled = false
            adapter = InnerPagerState2Adapter(this@EffectEntranceActivity).apply { setFragments(fragments) }
            offscreenPageLimit = fragments.size
        }
        // Called directly because the pager starts at page 0, which equals mCurrentItem, so
        // syncPager would skip the first image load.
        updateTabIcons()
    }

    private fun updateTabIcons() {
        when (mCurrentItem) {
            0 -> {
                mBinding.titleLayoutImage.loadInto(R.mipmap.ic_tab_effect_avatar_bg)
                mBinding.tabEffectAvatar.loadInto(R.mipmap.ic_tab_effect_avatar_checked)
            }

        }
    }

    private fun syncPager() {
        // Compares with the pager's own current page, so a repeated click or resume on the shown
        // page reloads nothing.
        if (mBinding.viewPager.currentItem != mCurrentItem) {
            updateTabIcons()
            mBinding.viewPager.setCurrentItem(mCurrentItem, false)
        }
    }
}
