/*
 * Supplies dependency injection for ToolsRemoveLogoActivity through a Hilt activity component. The
 * constructor registers a listener that calls inject once the activity has a context. inject runs
 * the injector only on its first call, guarded by the injected flag. The component manager is
 * built lazily with double-checked locking, and the volatile field lets other threads see the
 * finished instance.
 */
package com.elvivan.implement_module_scanner.ui.function.tool;

public abstract class Hilt_ToolsRemoveLogoActivity<VB extends androidx.viewbinding.ViewBinding, V extends mvp.BaseView3, P extends mvp.BasePresenter<V>> extends me.charity.core.base.activity.BaseMvpActivity<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    public boolean injected = false;

    public  Hilt_ToolsRemoveLogoActivity() {
        super();
        // Injection is tied to the moment the context becomes available, which the AndroidX
        // activity reaches during its onCreate, so injected fields are set before subclass code
        // there uses them.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(android.content.Context context) {
                inject();
            }
        });
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check stops two threads that both passed the outer check from
                // each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels that Hilt knows about are built by it, while
        // others fall back to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Later listener calls or direct calls are ignored.
        if (!injected) {
            injected = true;
            ((app.injectors.ToolsRemoveLogoActivityInjector) generatedComponent()).injectToolsRemoveLogoActivity(((ToolsRemoveLogoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
