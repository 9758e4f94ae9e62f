package com.elvivan.lib_vip.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of CSVipCenterFragment: injects it once (presenter and package adapter) on the first
 * attach, and hands the group page's base the page's views under the base's names: the top view is
 * the Alipay row, the tab view the renew-rule icon, the footer the agreement check and the payment
 * agreement text the rule text. The page has no WeChat or Huawei row; header, banner and extra views
 * are decoration.
 */
public abstract class Hilt_CSVipCenterFragment<VB extends ViewBinding, V extends mvp.BaseView3, P extends mvp.BasePresenter<V>>
    extends BaseVipCenterFragment<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private android.content.ContextWrapper contextWrapper;
    private boolean injected = false;

    public abstract View getHeaderView();

    public abstract View getBannerView();

    public abstract View getTabView();

    public abstract View getTopView();

    public abstract RecyclerView getGoodsListView();

    public abstract View getFooterView();

    public abstract TextView getPaymentAgreementView();

    public abstract View getExtraView();

    @Override
    public View getAliPayView() {
        return getTopView();
    }

    @Override
    public View getHuaweiPayView() {
        return null;
    }

    @Override
    public View getWechatPayView() {
        return null;
    }

    @Override
    public View getAgreementCheckView() {
        return getFooterView();
    }

    @Override
    public View getSubscribeView() {
        return getTabView();
    }

    @Override
    public TextView getSubscribeTextView() {
        return getPaymentAgreementView();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getGoodsListView();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final synchronized FragmentComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((CSVipCenterFragment_GeneratedInjector) generatedComponent())
                .injectCSVipCenterFragment((CSVipCenterFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
