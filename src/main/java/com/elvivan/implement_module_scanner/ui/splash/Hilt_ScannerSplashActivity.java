/*
 * Gives ScannerSplashActivity its Hilt field injection while keeping the MVP splash base class and
 * its type parameters. Building the activity registers a listener that calls inject() once the
 * context exists. inject() fetches the activity component through a double-checked, lazily built
 * ActivityComponentManager, casts it to PayCallback and injects the concrete splash activity. The
 * view-model factory from the superclass is wrapped with Hilt's activity factory.
 */
package com.elvivan.implement_module_scanner.ui.splash;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvp.BasePresenter;
import mvp.BaseView3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.basepage.activity.BaseSplashMvpActivity;

import splashinjector.PayCallback;

public abstract class Hilt_ScannerSplashActivity<VB extends ViewBinding, V extends BaseView3, P extends BasePresenter<V>>
    extends BaseSplashMvpActivity<VB,V,P> implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentManagerLock and read without it, so volatile is needed for other
   * threads to see the finished object.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Once true, later calls to inject() do nothing, so the activity is injected a single time.
   */
  public boolean injected = false;

  public Hilt_ScannerSplashActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection runs during onCreate, before subclass code that
    // relies on injected fields.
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
          // createComponentManager is only reached here, under the lock, so at most one manager is
          // built for this activity.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PayCallback) generatedComponent())
          .injectScannerSplashActivity((ScannerSplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
