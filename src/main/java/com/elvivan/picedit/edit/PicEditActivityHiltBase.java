/*
 * Gives PicEditActivity its Hilt wiring. The constructor registers a context-available listener,
 * and when it fires the activity fetches its component from a lazily built
 * ActivityComponentManager and injects itself once. The same manager's component also backs the
 * default ViewModel factory.
 */
package com.elvivan.picedit.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseBindingActivity;

abstract class PicEditActivityHiltBase<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked null test in componentManager() only ever sees a fully
   * built manager, whatever thread reads it.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Registered before onCreate, so injection has run by the time a subclass's call to
   * super.onCreate returns.
   */
  PicEditActivityHiltBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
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

  /**
   * The injected flag turns repeated context callbacks into no-ops, so members are injected at
   * most once per instance.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((PicEditActivityComponent) generatedComponent()).injectPicEditActivity((PicEditActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Hilt's factory wraps the platform default, so Hilt-aware ViewModels get their dependencies and
   * the others fall back to the default.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
