/*
 * Injects members into EffectEntranceActivity at most once per instance, on the first
 * context-available event. The constructor registers a listener, and the listener calls
 * injectIfNeeded(). That call reaches the activity component through a lazily built
 * ActivityComponentManager and casts it to EffectEntranceActivityInjector. The default ViewModel
 * factory is wrapped as well, so Hilt can supply ViewModels.
 */
package com.elvivan.module.common.reloading;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_EffectEntranceActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injection call, so a repeated context event or a direct injectIfNeeded() call
     * returns at once.
     */
    private boolean injected = false;

    /**
     * Registering at construction means the listener exists before the activity is attached and
     * its context first becomes available.
     */
    Hilt_EffectEntranceActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_EffectEntranceActivity.this.injectIfNeeded();
            }
        });
    }

    /**
     * The unchecked cast holds only when the concrete class is EffectEntranceActivity. The
     * component cast relies on the activity component implementing the injector interface.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((EffectEntranceActivityInjector) generatedComponent()).injectEffectEntranceActivity((EffectEntranceActivity) UnsafeCasts.unsafeCast(this));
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
     * Overridable hook that componentManager() calls while holding its lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Wraps the framework's default factory so ViewModels can be built with dependencies from this
     * activity's component.
     */
    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
