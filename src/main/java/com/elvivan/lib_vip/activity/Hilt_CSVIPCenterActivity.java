/*
 * Builds Hilt's activity component manager lazily and uses its component to inject the activity at
 * most once, when the context first becomes available. ViewModel lookups go through Hilt's
 * activity factory, which wraps the base default factory. The manager is created under
 * double-checked locking, so concurrent first calls share one instance.
 */
package com.elvivan.lib_vip.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import mvp.BaseView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CSVIPCenterActivity: injects it (its presenter) through the program's activity
 * component once the context is available.
 */
public abstract class Hilt_CSVIPCenterActivity<VB extends ViewBinding, V extends BaseView, P extends mvp.BasePresenter<V>>
    extends VIPBaseActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards the first creation of componentManager; once the volatile field is set, later calls
   * skip the lock.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CSVIPCenterActivity() {
    super();
    // The listener fires inside the base onCreate, so injected fields are set by the time
    // super.onCreate returns to the subclass.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null test inside the lock stops two threads that both saw null from each
      // creating a manager.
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
    // The flag keeps a repeated context callback from injecting a second time.
    if (!injected) {
      injected = true;
      ((CSVIPCenterActivity_GeneratedInjector) generatedComponent())
          .injectCSVIPCenterActivity(UnsafeCasts.<CSVIPCenterActivity>unsafeCast(this));
    }
  }
}
