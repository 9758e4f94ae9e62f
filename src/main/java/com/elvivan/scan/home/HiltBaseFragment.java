/*
 * Lets an MVP fragment take part in Hilt, giving it a fragment component, a context that wraps
 * that component, and field injection. The component manager is built lazily under a lock the
 * first time componentManager or generatedComponent is called. Both onAttach overloads then build
 * the context wrapper and inject, and the injected flag limits injection to one call per instance.
 * getContext, onGetLayoutInflater and the ViewModel factory each expose the component through a
 * wrapper, so the context, inflated views and ViewModels can reach Hilt bindings.
 */
package com.elvivan.scan.home;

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

import mvp.BasePresenter;

import mvp.BaseView;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.fragment.BaseMvpFragment;

abstract class HiltBaseFragment<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<VB, V, P> implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Built once from the host context and never cleared, so every later getContext call returns
     * this first wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Holds whether Hilt's getContext fix is disabled. When true, getContext returns the wrapper
     * even after the host context has become null.
     */
    private boolean fragmentContextInjected;

    /**
     * The component manager of this Fragment, created lazily when it is first needed.
     */
    private volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of the component manager.
    private final Object componentLock = new Object();

    // Set once injection has been performed.
    private boolean injected = false;

    /**
     * Calculates the component manager for this Fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Perform injection if it hasn't been performed yet.
     */
    protected void injectIfNecessary() {
        // The flag is set before injection runs, so a repeated onAttach, or a throw during
        // injection, never leads to a second attempt.
        if (!injected) {
            injected = true;
            ((HomeFragmentEntryPoint) generatedComponent()).injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled (flag false), this returns null as a plain
        // fragment would. In every other case the wrapper is created on demand and returned.
        if (super.getContext() == null && !fragmentContextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-wrapped context lets views inflated through it
        // reach the fragment's bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity, so attaching a
        // reused instance to a different activity fails the check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

}
