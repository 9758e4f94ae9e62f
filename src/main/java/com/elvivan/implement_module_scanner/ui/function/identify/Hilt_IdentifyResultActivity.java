/*
 * Base class that lets Hilt inject IdentifyResultActivity. The constructor registers a
 * context-available listener that calls inject(). inject() takes the activity component from the
 * lazily built ActivityComponentManager, casts it to IdentifyResultComponent and hands the
 * activity to its inject method. The class also exposes the presenter through getPresenter and
 * routes ViewModel creation through Hilt's activity factory.
 */
package com.elvivan.implement_module_scanner.ui.function.identify;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;
import mvp.BasePresenter;
import mvp.BaseView3;

/** Hilt base of IdentifyResultActivity: injects the presenter when the context is available. */
public abstract class Hilt_IdentifyResultActivity<VB extends ViewBinding, V extends BaseView3, P extends BasePresenter<V>>
        extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();

    /**
     * Volatile so the unlocked null check in componentManager() sees a manager that another thread
     * has finished building.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Flipped before the component call, so the activity is injected at most once even if inject()
     * is called again.
     */
    private boolean injected = false;

    public Hilt_IdentifyResultActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /** The injected presenter. */
    public P getPresenter() {
        // Another name for the base class's getMPresenter(), so callers get the same presenter
        // object the base class holds.
        return getMPresenter();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation: only the first callers take the lock, and the inner check keeps
        // a second manager from being built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Set first so that a repeated context-available callback cannot inject a second time.
            injected = true;
            ((identify.injection.IdentifyResultComponent) generatedComponent())
                    .inject((IdentifyResultActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
