/*
 * Shows a list of filing-info entries and opens the route carried by a tapped entry. The
 * presenter's getFilingInfoList loads the data, and the result returns through showFilingInfoList,
 * which passes it with the injected adapter to the refresh layout. Pull-to-refresh and onResume
 * both start that load. onCreate runs initView first, so the adapter and listeners are attached
 * before onResume loads.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import AspectSupport.ClickThrottle
import contract.filinginfo.FilingInfoView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import presenter.FilingInfoPresenter

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.CsActivityFilingInfoBinding
import com.elvivan.implement_module_servicecenter.mine.adapter.CSFilingInfoAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean

import me.charity.core.R
import me.charity.core.frame.decoration.SpacesItemDecoration

/**
 * <pre>
 *     desc   : 客服备案信息
 * </pre>
 */

@AndroidEntryPoint
@Route(path = "/servicecenter/mine/FilingInfoActivity")
class CSFilingInfoActivity : Hilt_CSFilingInfoActivity<CsActivityFilingInfoBinding, FilingInfoView,
        FilingInfoPresenter>(), FilingInfoView {

    @Inject
    lateinit var mCSFilingInfoAdapter: CSFilingInfoAdapter

    override fun showFilingInfoList(list: List<ReloadingBean>?) {
        mBinding.smartRefreshLayout.setRefreshData(mCSFilingInfoAdapter, list)
    }

    fun initView() {
        // Each pull-to-refresh asks the presenter for the whole list again.
        mBinding.smartRefreshLayout.init { getPresenter().getFilingInfoList() }
        mBinding.filingInfoRv.run {
            layoutManager = LinearLayoutManager(this@CSFilingInfoActivity)
            // The item is read from the adapter when the click happens, so it comes from the most
            // recently set list.
            mCSFilingInfoAdapter.setOnItemClickListener { _, _, position ->
                startFilingInfoDetails(mCSFilingInfoAdapter.getItem(position))
            }
            adapter = mCSFilingInfoAdapter
            val decoration = SpacesItemDecoration(this@CSFilingInfoActivity)
            decoration.setParam(R.color.transparent, R.dimen.dp_16,
                R.dimen.dp_16, R.dimen.dp_16)
            addItemDecoration(decoration)
        }
    }

    @ClickThrottle
    private fun startFilingInfoDetails(filingInfoBean: ReloadingBean) {
        filingInfoBean.jumpToAnyWhereWithRoute(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitleName("备案信息")
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Returning from a detail screen keeps the current list. An empty result leaves the
        // adapter empty, so the next resume tries to load again.
        if (mCSFilingInfoAdapter.data.isEmpty()) {
            getPresenter().getFilingInfoList()
        }
    }

}
