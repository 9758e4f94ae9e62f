/*
 * Adds Hilt injection to CSUserReportActivity on top of the MVP base activity. Its constructor
 * registers a context-available listener whose first call runs injectIfNeeded. That method casts
 * the component to UserReportInjector and injects this activity as CSUserReportActivity.
 * componentManager lazily makes the single ActivityComponentManager behind generatedComponent, and
 * getPresenter exposes the base class's mPresenter to the screen.
 */
package com.elvivan.implement_module_servicecenter.mine.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.BasePresenter;
import mvp.BaseView;

import norleRa.UserReportInjector;

/**
 * Hilt base for CSUserReportActivity; it injects members once through UserReportInjector.
 */
public abstract class Hilt_CSUserReportActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Read outside the lock by componentManager, so volatile is needed for a manager created under
     * the lock to be seen fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before the inject call, so a repeated context event finds it true and returns.
     */
    private boolean injected = false;

    Hilt_CSUserReportActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_CSUserReportActivity.this.injectIfNeeded();
            }
        });
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The cast requires this object to be a CSUserReportActivity, the type the injector
            // fills.
            this.injected = true;
            ((UserReportInjector) generatedComponent()).inject((CSUserReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // The second null check under componentLock keeps two racing callers from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /** The injected presenter, read by the screen as {@code presenter}. */
    public P getPresenter() {
        // Reads BaseMvpActivity's mPresenter directly; nothing in this class sets it.
        return mPresenter;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
