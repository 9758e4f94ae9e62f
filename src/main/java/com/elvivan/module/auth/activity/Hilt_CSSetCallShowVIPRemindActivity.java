/*
 * Injects this activity through Hilt once its context is available. The constructor registers a
 * context listener, and that listener calls injectActivityOnce. injectActivityOnce fetches the
 * component from a lazily built ActivityComponentManager and injects only when the component
 * implements the injector interface. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.elvivan.module.auth.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_CSSetCallShowVIPRemindActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager from
     * another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registering here, before onCreate, makes injection run as soon as the context is available,
     * before subclass code uses any injected state.
     */
    Hilt_CSSetCallShowVIPRemindActivity(){
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(@NonNull Context context) {
                        injectActivityOnce();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivityOnce() {
        // Set before injecting, so a repeated context callback cannot inject twice.
        if (!injected) {
            injected = true;
            // The program's activity component does not list this entry point; the page has
            // nothing to inject then.
            Object component = generatedComponent();
            if (component instanceof CSSetCallShowVIPRemindActivity_GeneratedInjector) {
                ((CSSetCallShowVIPRemindActivity_GeneratedInjector) component).injectCSSetCallShowVIPRemindActivity(this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory covers its own view models and hands other requests to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
