/*
 * Base binding activity that wires Hilt injection. The constructor registers a context-available
 * listener that calls inject(). inject() fetches the generated component from a lazily created,
 * cached component manager and injects the activity through DocumentDetailActivityComponent. The
 * default ViewModel factory is wrapped by Hilt's activity factory, so Hilt-provided ViewModels
 * resolve.
 */
package documentdetail;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * 基础注入Activity
 */
public abstract class BaseInjectActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the double-checked read in componentManager never sees a partly built manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Guards inject so a second context callback does not inject the fields again.
     */
    public boolean injected = false;

    public BaseInjectActivity() {
        // Injection waits for the listener, which fires only once a context exists, rather than
        // running in the constructor.
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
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
        // The first check skips the lock after creation. The second check, under the lock, stops
        // two threads from each creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Works only when this is a DocumentDetailActivity; for any other subclass the cast throws.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((DocumentDetailActivityComponent) generatedComponent())
                    .injectActivity((DocumentDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
