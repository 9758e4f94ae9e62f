/*
 * Gives its subclass Hilt dependency injection. A lazily built ActivityComponentManager owns the
 * generated component. A context-available listener, registered in the constructor, calls inject()
 * once a Context exists. inject() casts that component to RetainPopActivity_GeneratedInjector and
 * injects this instance as a RetainPopActivity. The default ViewModel factory is also wrapped so
 * that ViewModels can be resolved through the same component.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.retain;

import mvp.BaseView3;
import mvp.BasePresenter;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_RetainPopActivity<VB extends ViewBinding, V extends BaseView3, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {

    public final Object componentLock = new Object();

    public volatile ActivityComponentManager componentManager;

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public boolean injected = false;

    public Hilt_RetainPopActivity() {
        _initHiltInternal();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager exists, and the second check inside the lock stops two threads from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag limits injection to one run, even if the context-available callback fires more
        // than once.
        if (!injected) {
            injected = true;
            ((RetainPopActivity_GeneratedInjector) generatedComponent()).injectRetainPopActivity(UnsafeCasts.<RetainPopActivity>unsafeCast(this));
        }
    }
}
