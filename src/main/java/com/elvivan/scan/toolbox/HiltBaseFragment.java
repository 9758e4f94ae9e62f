/*
 * Hilt support for ToolBoxFragment. On attach it wraps the fragment's context in a Hilt context
 * wrapper, builds the fragment component manager lazily and injects the fragment once through
 * ToolBoxInjector. getContext and the layout inflater both return wrapped contexts, so lookups and
 * inflated views inside the fragment can reach the Hilt component. The default ViewModel factory
 * is also routed through Hilt's fragment factory.
 */
package com.elvivan.scan.toolbox;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import me.charity.core.base.fragment.BaseMvpFragment;

import mvp.BasePresenter;
import mvp.BaseView;

abstract class HiltBaseFragment<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>>
        extends BaseMvpFragment<VB, V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Built on first attach and reused after that; it stays null until then.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds whether the get-context fix is disabled; getContext reads it to decide whether a
     * missing host context yields null.
     */
    private boolean fragmentFlag;

    /**
     * Both fields are set together and only while the wrapper is null, so later calls keep the
     * first context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component used to inject {@code this}.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the component manager instance.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Lock used to guard the componentManager
    private final Object componentLock = new Object();

    // Component manager instance, created lazily
    private volatile FragmentComponentManager componentManager;

    protected void inject() {
        // The flag limits injection to one run, because both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            ((ToolBoxInjector) this.generatedComponent())
                    .injectToolBoxFragment((ToolBoxFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, or after detach while the fix is enabled, this returns null instead of a
        // stale wrapper; fragmentFlag stays false until the wrapper is first built.
        if (super.getContext() == null && !fragmentFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper context so that views inflated here can reach the
        // fragment's Hilt component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @MainThread
    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails this check, because the cached wrapper
        // would still point at the first activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
