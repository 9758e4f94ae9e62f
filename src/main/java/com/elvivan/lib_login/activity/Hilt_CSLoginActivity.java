/*
 * Creates the activity component manager lazily and injects the page once, from the
 * context-available callback. This way the injected fields are ready once the subclass's
 * super.onCreate has run. The view-model factory is wrapped so that Hilt view models can be made
 * for this page.
 */
package com.elvivan.lib_login.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.login.aspect.CSLoginActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CSLoginActivity: injects it through the program's activity component once the
 * context is available.
 */
public abstract class Hilt_CSLoginActivity<VB extends ViewBinding>
    extends BaseLoginActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, used with the lock below for double-checked creation: there is one manager per
   * activity even if several threads ask first.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a second call does nothing.
   */
  private boolean injected = false;

  public Hilt_CSLoginActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The check is repeated inside the lock because another thread may have created the manager
    // while this one waited.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CSLoginActivityInjector) generatedComponent())
          .injectCSLoginActivity(UnsafeCasts.<CSLoginActivity>unsafeCast(this));
    }
  }
}
