package com.elvivan.implement_module_servicecenter.tab.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.mvp.BasePagingBean;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import me.charity.core.base.fragment.BasePreloadFragment;

/**
 * Hilt base of CSSenceListFragment (the form of a generated Hilt_ base): creates its component manager
 * lazily, wraps its context and injects it on the first attach. The screen names the paging hooks of
 * BasePreloadFragment otherwise; they are joined here.
 */
public abstract class BaseReloadingListFragment<VB extends ViewBinding, V extends mvp.BaseView, P extends mvp.BasePresenter<V>, T> extends BasePreloadFragment<VB, V, P, T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile read lets later calls skip the lock, and the second
        // check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureContextWrapper() {
        // The wrapper is built once, from the first attached context. The fix flag is read at the
        // same moment and kept for later getContext calls.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns null once detached, unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Before the first attach the flag is still false, so a null base context returns null
        // above rather than reaching here.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so the two onAttach overloads together inject only
        // once.
        if (!this.injected) {
            this.injected = true;
            ((CSSenceListFragment_GeneratedInjector) generatedComponent()).injectCSSenceListFragment((CSSenceListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views it inflates see the fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // With no wrapper yet there was no earlier attach. Otherwise the new activity must be the
        // one the wrapper was made for.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    protected abstract BaseQuickAdapter<T, ?> getQuickAdapter();

    /** Requests page {@code page}. */
    protected abstract void loadPage(int page);

    /** The first page, when the page is first shown. */
    protected void onLoadFirst() {
    }

    @Override
    protected BaseQuickAdapter<T, ?> getAdapter() {
        return getQuickAdapter();
    }

    @Override
    protected void loadData(int pageNum) {
        loadPage(pageNum);
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        onLoadFirst();
    }

    public int getPage() {
        return getCurrentPageNum();
    }

    public void setPage(int page) {
        setCurrentPageNum(page);
    }

    /** Shows a loaded page (null: the request failed). */
    protected void handlePagingData(BasePagingBean<T> bean) {
        onPagingData(bean);
    }

    /** The presenter. */
    protected P presenter() {
        return mPresenter;
    }

    public Context getMyContext() {
        return requireContext();
    }
}
