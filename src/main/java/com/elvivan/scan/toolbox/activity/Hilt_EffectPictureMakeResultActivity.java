/*
 * Base class that wires the activity into Hilt. The constructor registers a context-available
 * listener that calls inject(). inject() takes the component from componentManager(), casts it to
 * EffectPictureMakeResultInjector and injects this activity. The manager is created lazily under
 * double-checked locking and is shared by generatedComponent() and every later caller.
 */
package com.elvivan.scan.toolbox.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvp.BasePresenter;
import mvp.BaseView;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_EffectPictureMakeResultActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that sees a non-null manager also sees it fully built under the
   * double-checked lock in componentManager().
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so any later call to inject() does nothing and fields are injected at
   * most once per instance.
   */
  private boolean injected = false;

  Hilt_EffectPictureMakeResultActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The activity fires this callback during its own creation, so injected fields are ready once
    // a subclass's super.onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's activity-level factory, which keeps the base factory
    // as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

  /**
   * Overridable hook; componentManager() calls it at most once per instance, inside the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((EffectPictureMakeResultInjector) generatedComponent()).injectEffectPictureMakeResultActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
