/*
 * Adds Hilt member injection to a paged list activity and renames the paging hooks of
 * BasePreloadActivity. The constructor registers a context-available listener, and that listener
 * runs injectIfNeeded, so injection waits until the activity has a context. generatedComponent()
 * asks componentManager() for a manager, which is built on the first call and reused after that.
 * Subclasses implement the four abstract methods; BasePreloadActivity calls its own hook names,
 * and the overrides at the end of the class forward those calls to the abstract methods, while the
 * paging logic stays in the base.
 */
package com.elvivan.implement_module_servicecenter.tab.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.base.activity.BasePreloadActivity;
import me.charity.core.base.mvp.BasePagingBean;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Hilt base for CSReloadingSpecialDetailsActivity; it injects members once through
 * CSReloadingSpecialDetailsActivity_GeneratedInjector. The screen names the paging hooks of
 * BasePreloadActivity otherwise; they are joined here.
 */
public abstract class Hilt_CSReloadingSpecialDetailsActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>, T> extends BasePreloadActivity<VB, V, P, T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Stays null until componentManager() first runs. It is volatile, so a manager stored under
     * the lock is visible to every thread that later reads the field.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so a second context-available dispatch leaves the members as
     * they are.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_CSReloadingSpecialDetailsActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_CSReloadingSpecialDetailsActivity.this.injectIfNeeded();
            }
        });
    }

    /**
     * Casts the component to the screen's injector interface and injects this instance; the cast
     * assumes the runtime class is CSReloadingSpecialDetailsActivity.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((CSReloadingSpecialDetailsActivity_GeneratedInjector) generatedComponent()).injectCSReloadingSpecialDetailsActivity((CSReloadingSpecialDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and componentManager() creates
     * at most one manager.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory; componentManager() calls it at most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory and keeps the superclass factory
        // as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The pull-to-refresh layout. */
    protected abstract SmartRefreshLayout getListRefreshLayout();

    /** The paged list. */
    protected abstract RecyclerView getListView();

    /**
     * The adapter holding rows of type T, handed to the base through getAdapter.
     */
    protected abstract BaseQuickAdapter<T, ?> getPagingAdapter();

    /** Requests page {@code page}. */
    protected abstract void loadPage(int page);

    /**
     * This override and the three that follow only forward calls: the base uses these names, and
     * subclasses supply the renamed methods above.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return getListRefreshLayout();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getListView();
    }

    @Override
    protected BaseQuickAdapter<T, ?> getAdapter() {
        return getPagingAdapter();
    }

    @Override
    protected void fetchPage(int pageNum) {
        // Passes the base's page number through unchanged.
        loadPage(pageNum);
    }

    /** Shows a loaded page (null: the request failed). */
    protected void handlePagingData(BasePagingBean<T> bean) {
        // Forwards to loadPagingResult, which shows the page.
        loadPagingResult(bean);
    }

    /** The presenter. */
    protected P getPresenter() {
        return mPresenter;
    }
}
