/*
 * Supplies this layout's views to the Hilt-generated base fragment: each getter override hands one
 * binding child to the base class. The base class places them in its header, banner, tab, top,
 * goods-list, footer, agreement and extra slots.
 */
package com.elvivan.lib_vip.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.provider.Config2
import app.service.callback.RequestCallbacks
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_vip.databinding.CsVipcenterFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The route path string lets navigation code create this fragment without a compile-time reference
 * to the class.
 */
@Route(path = "/vip/CSVipCenterFragment")
@AndroidEntryPoint
class CSVipCenterFragment : Hilt_CSVipCenterFragment<CsVipcenterFragmentBinding, RequestCallbacks.RequestListener, Config2>(), RequestCallbacks.RequestListener {

    override fun getHeaderView(): View? {
        return binding.headerView
    }

    override fun getBannerView(): View? {
        return binding.bannerView
    }

    override fun getTabView(): View? {
        return binding.paymentAgreementDesc
    }

    override fun getTopView(): View? {
        return binding.singleAliPay
    }

    override fun getGoodsListView(): RecyclerView? {
        return binding.packageRecyclerView
    }

    override fun getFooterView(): View? {
        return binding.paymentAgreementCheckbox
    }

    override fun getPaymentAgreementView(): TextView? {
        return binding.paymentAgreement
    }

    override fun getExtraView(): View? {
        return binding.extraView
    }

}
