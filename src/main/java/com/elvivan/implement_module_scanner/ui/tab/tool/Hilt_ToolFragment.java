/*
 * Lets a ToolFragment take part in Hilt injection. On its first attach it wraps the host context
 * in a Hilt context wrapper and injects the fragment once through ToolFragment_GeneratedInjector.
 * After that, getContext, the layout inflater and the default view-model factory all hand out
 * Hilt-aware versions. All of these paths share one component manager, which is created lazily.
 */
package com.elvivan.implement_module_scanner.ui.tab.tool;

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

import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.fragment.BaseMvpFragment;

/**
 * Hilt base class that wraps the fragment's context and injects the fragment once it is attached.
 */
public abstract class Hilt_ToolFragment<VB extends ViewBinding, V extends mvp.BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile, together with componentManagerLock, so that the double-checked creation in
   * componentManager gives every thread the same fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set from FragmentGetContextFix when the wrapper is made. While it is false, getContext returns
   * null once super.getContext() is null, for example after detach.
   */
  private boolean componentContextAvailable;

  /**
   * Read by injectOnce, because both onAttach overloads call it and the fragment must be injected
   * only once.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectComponentContext();
    injectOnce();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !componentContextAvailable) {
      return null;
    }
    injectComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The null check is repeated inside the lock because two threads can both pass the first one;
    // only the first to enter the lock creates the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so any later onAttach call skips the injection.
      injected = true;
      ((ToolFragment_GeneratedInjector) generatedComponent()).injectToolFragment(UnsafeCasts.<ToolFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned so that views inflated by this fragment get the Hilt context wrapper
    // rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void injectComponentContext() {
    // The wrapper is built only once, from whatever context the fragment has at its first attach
    // or getContext call.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper from an earlier attach must belong to this same activity. Attaching the same
    // instance to a different activity fails this check with the given message.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
