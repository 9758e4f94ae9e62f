/*
 * Screen for picking a counting model. onCreate sets the title and asks the presenter to load
 * templates; the presenter answers through showModelList, which builds one CountModelFragment tab
 * per category. modelPath is bound to the "modelPath" launch extra.
 */
package com.elvivan.autocount.count;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.elvivan.autocount.count.presenter.TemplateCategoryPresenter;
import com.elvivan.autocount.databinding.ActivityCountModelListBinding;
import com.elvivan.module.common.bean.CountNumBean;
import com.elvivan.module.common.bean.CountNumItemBean;

import contract.CountModelListContract;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import me.charity.core.adapter.InnerPagerState2Adapter;

/**
 * Description: <可数模型选择><br>
 */
@Route(path = "/autocount/CountModelListActivity")
@AndroidEntryPoint
public class CountModelListActivity extends HiltMvpActivity<ActivityCountModelListBinding, CountModelListContract.View, TemplateCategoryPresenter> implements CountModelListContract.View {

    @Autowired(name = "modelPath")
    @kotlin.jvm.JvmField
    String modelPath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("统计数量");
        mPresenter.loadTemplates();
    }


    @Override
    public void showModelList(List<CountNumBean> list) {
        LogUtils.d(list.size());
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>();
        // Each category's items are cast to ArrayList for the fragment factory, and its name
        // becomes the tab title at the same index as that fragment.
        for (CountNumBean bean : list) {
            CountModelFragment fragment = CountModelFragment.newInstance((ArrayList<CountNumItemBean>) bean.list);
            fragments.add(fragment);
            strings.add(bean.name);
        }
        InnerPagerState2Adapter adapter = new InnerPagerState2Adapter(this);
        adapter.setFragments(fragments);
        mBinding.viewPager.setAdapter(adapter);
        // Keeps every page alive off screen, with a floor of 1 because ViewPager2 rejects 0: three
        // categories give a limit of 3, an empty list gives 1.
        mBinding.viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager, strings);
    }
}
