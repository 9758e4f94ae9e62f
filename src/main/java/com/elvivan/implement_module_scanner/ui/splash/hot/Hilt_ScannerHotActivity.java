/*
 * Adds Hilt field injection to ScannerHotActivity on top of its hot-splash base activity. A
 * context-available listener added in the constructor triggers inject(). inject() casts the lazily
 * built activity component to ScannerHotActivity_GeneratedInjector and injects the concrete
 * activity one time. The default view-model factory is passed through Hilt's activity factory.
 */
package com.elvivan.implement_module_scanner.ui.splash.hot;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;



public abstract class Hilt_ScannerHotActivity<VB extends ViewBinding>
    extends BaseAdSplashViewBindingHotActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile pairs with the lock in componentManager() so the lazily created manager is published
   * safely between threads.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Flag read and set by inject() to skip repeat injection.
   */
  public boolean injected = false;

  public Hilt_ScannerHotActivity() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // Runs inject() once the activity has a context, inside onCreate, ahead of subclass code that
    // follows super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
    // Keeps the superclass factory as the fallback while letting Hilt supply view models for this
    // activity.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ScannerHotActivity_GeneratedInjector) generatedComponent())
          .injectScannerHotActivity((ScannerHotActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
