/*
 * Hosts a VIP centre in which each goods group from setGoodsList becomes one CSVipCenterFragment
 * page in a ViewPager2. The selected page is tracked in currentFragment, which the base reads
 * through getSelectedFragment. The remaining overrides expose binding views to the base.
 */
package com.elvivan.lib_vip.activity

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import app.provider.Token
import app.service.callback.BaseCallbacks
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_vip.bean.GoodsMemberBean
import com.elvivan.lib_vip.databinding.CsVipcenterexActivityBinding
import com.elvivan.lib_vip.fragment.BaseVipCenterFragment
import me.charity.core.adapter.InnerPagerState2Adapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/vip/CSVIPCenterExActivity")
class CSVIPCenterExActivity : Hilt_CSVIPCenterExActivity<CsVipcenterexActivityBinding, BaseCallbacks.BaseListener, Token>(),
    BaseCallbacks.BaseListener {

    private var fragments = mutableListOf<Fragment>()
    /**
     * This stays null until the pager reports a selected page.
     */
    private var currentFragment: BaseVipCenterFragment<*, *, *>? = null

    override fun setGoodsList(list: List<GoodsMemberBean>) {
        // The pages are rebuilt only when the group count changes. For example, 3 groups followed
        // by 3 different groups keeps the old pages, while 3 followed by 2 clears the list and
        // builds 2 new pages.
        if (fragments.size != list.size) {
            if (fragments.size > 0) {
                fragments.clear()
            }
            // Each page receives its own group's goods as an array, plus its position in the list.
            list.forEachIndexed { index, goodsMemberBean ->
                fragments.add(getFragmentWithBundle("/vip/CSVipCenterFragment",
                    bundleOf("goodsList" to goodsMemberBean.goodsList.toTypedArray(), "index" to index)))
            }
            mBinding.viewPager.apply {
                // The pager neither saves nor restores its own state, so it is rebuilt from the
                // fragments list rather than from saved state.
                isSaveEnabled = false
                adapter = InnerPagerState2Adapter(this@CSVIPCenterExActivity).apply {
                    setFragments(fragments)
                }
                // Setting the limit to the page count keeps every page alive, not only its
                // neighbours.
                offscreenPageLimit = fragments.size
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The cast requires every page to be a BaseVipCenterFragment; any other
                        // fragment type throws here.
                        currentFragment = fragments[position] as BaseVipCenterFragment<*, *, *>
                    }
                })
            }
        }
    }

    override fun getSelectedFragment(): BaseVipCenterFragment<*, *, *>? {
        return currentFragment
    }

    override fun getPaymentAgreement(): AppCompatTextView? {
        return mBinding.paymentAgreement
    }

    override fun getFocusUserAvatar(): AppCompatImageView? {
        return mBinding.focusUserAvatar
    }

    override fun getFocusUserName(): TextView? {
        return mBinding.focusUserName
    }

    override fun getFocusRecordLayout(): View? {
        return mBinding.focusRecordLayout
    }

    override fun getPageFinish(): View? {
        return mBinding.pageFinish
    }

    override fun getPriceText(): TextView? {
        return mBinding.priceText
    }

    override fun getAdText(): TextView? {
        return mBinding.adText
    }
}
