/*
 * Adds Hilt injection to an MVP fragment base. On attach, injectIfNeeded() wraps the host context
 * once. inject() then casts the lazily built component to CollectionVideoFaceListFragmentComponent
 * and injects the concrete fragment only one time. getContext() and onGetLayoutInflater() return
 * wrapped contexts so lookups reach the fragment's component, and the default ViewModel factory is
 * routed through Hilt.
 */
package com.elvivan.module.common.pack_mine.fragment;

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

import dagger.hilt.internal.Preconditions;

import me.charity.core.base.fragment.BaseMvpFragment;

import mvp.BaseView;
import mvp.BasePresenter;

public abstract class Hilt_CollectionVideoFaceListFragment<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * When true, getContext() returns the wrapper even after the host context is cleared.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Declared volatile so the double-checked lock in componentManager() publishes a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Only the first call builds the wrapper and reads the flag. A later attach keeps the values
   * from the first.
   */
  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects this fragment through its generated entry point, only once.
  protected void inject() {
    if (!injected) {
      // The flag is raised before the injection call, so re-entry during injection does nothing.
      // It is never lowered.
      injected = true;
      ((CollectionVideoFaceListFragmentComponent) generatedComponent()).injectCollectionVideoFaceListFragment((CollectionVideoFaceListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host context, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach must run first so super.getContext() is set when the wrapper is built. Should
    // both attach overloads run, the null check and injected flag keep the work to once.
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Rejects attaching to a different activity than the one behind the existing wrapper, failing
    // with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }
}
