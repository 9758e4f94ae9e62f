/*
 * Gives DocumentOutFileActivity its Hilt injection: the constructor registers a context listener
 * that calls inject when the activity receives its context. inject asks componentManager for the
 * activity component, creating the manager only on first use, and passes the activity to
 * DocumentOutFileInjector; the injected flag limits this to one run.
 */
package app.documents.inject;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentOutFileActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Base for DocumentOutFileActivity that builds its component lazily and injects it at most once.
 */
public abstract class DocumentOutFileHiltBase<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the lock-free read in componentManager sees a manager published by another
     * thread.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public DocumentOutFileHiltBase() {
        // Registered this early so fields are injected as soon as the context is available, before
        // the subclass's onCreate body.
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Second null check under the lock keeps racing threads from each creating a
                // manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware factory around the default one, so injected ViewModels can be created here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Marked before the injector call, so a repeat call is a no-op and a throwing
            // injection is not repeated.
            injected = true;
            ((DocumentOutFileInjector) generatedComponent()).injectOutFile((DocumentOutFileActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
