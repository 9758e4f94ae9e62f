/*
 * Runs dependency injection for CountCropActivity as it starts. The constructor adds a
 * context-available listener that calls inject(), which marks the activity injected and hands it
 * to the component's CountCropActivityInjector. That component comes from a component manager made
 * on first use under a lock. The default view-model factory is wrapped so Hilt can supply view
 * models.
 */
package com.elvivan.implement_module_scanner.ui.function.count;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import draneRa.CountCropActivityInjector;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Base for CountCropActivity that ties dependency injection into the activity lifecycle.
 */
public abstract class Hilt_CountCropActivity<VB extends ViewBinding>
    extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager() reads it outside the lock.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject() idempotent; only the first call reaches the component.
   */
  public boolean injected = false;

  public Hilt_CountCropActivity() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // Registered in the constructor, so the listener is in place before the activity is created
    // and receives its context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The second null check inside the lock keeps a racing thread from replacing a manager already
    // built.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it provides and falls back to the activity's own
    // factory for the rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the call, so a re-entrant inject() during injection returns at once.
      injected = true;
      ((CountCropActivityInjector) generatedComponent())
          .injectCountCropActivity((CountCropActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
