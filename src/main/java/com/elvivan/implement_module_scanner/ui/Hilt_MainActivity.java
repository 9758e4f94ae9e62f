/*
 * Base of MainActivity that injects the activity's dependencies once its context is available and
 * supplies the Hilt component and view-model factory. The constructor registers a context listener
 * that calls inject. inject checks the injected flag, so the injector runs at most once per
 * instance. componentManager creates the component manager lazily, under a lock.
 */
package com.elvivan.implement_module_scanner.ui;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import me.charity.core.base.activity.BaseMvpActivity;
import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Base for MainActivity that ties dependency injection into the activity lifecycle.
 */
public abstract class Hilt_MainActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>>
    extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked null check in componentManager sees a manager published by another
   * thread.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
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
    // Wraps the base class's default factory with Hilt's activity factory, so view models created
    // through it can receive injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // injected is set before the injector runs, so a second call, even one made during injection,
    // does nothing.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent())
          .injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
