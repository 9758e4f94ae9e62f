/*
 * Wires CSHomeFragment into its Hilt fragment component and exposes hooks over BaseMvpFragment.
 * Injection runs in onAttach and the component manager is created on demand. Both getContext and
 * the layout inflater are wrapped so lookups made through them reach this fragment's component.
 * initView and onResume forward to empty methods the page overrides.
 */
package com.elvivan.implement_module_servicecenter.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import me.charity.core.base.fragment.BaseMvpFragment;

/**
 * Hilt base of CSHomeFragment: injects it once (presenter and function adapter) on the first attach,
 * and gives the page its hooks: onFragmentReady once its view is made, onFragmentResume on every resume.
 */
public abstract class Hilt_CSHomeFragment<VB extends ViewBinding, V extends mvp.BaseView, P extends mvp.BasePresenter<V>> extends BaseMvpFragment<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    /**
     * Cached wrapper around the host context, built on the first getContext call after attach.
     */
    private ContextWrapper contextWrapper;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The whole method is synchronized, so only one manager is created per fragment.
     */
    @Override
    public final synchronized FragmentComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null while detached, matching Fragment.getContext.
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
        // Injection happens once, on the first onAttach, after super has set the host.
        if (!injected) {
            injected = true;
            ((CSHomeFragment_GeneratedInjector) generatedComponent()).injectCSHomeFragment((CSHomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment, like getContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public P getPresenter() {
        return mPresenter;
    }

    public Context getMyContext() {
        // requireContext goes through the getContext override, so this returns the wrapper and
        // throws IllegalStateException when detached.
        return requireContext();
    }

    @Override
    public void initView() {
        onFragmentReady();
    }

    /** The view is made and set up. */
    public void onFragmentReady() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    /** The page is shown (again). */
    public void onFragmentResume() {
    }
}
