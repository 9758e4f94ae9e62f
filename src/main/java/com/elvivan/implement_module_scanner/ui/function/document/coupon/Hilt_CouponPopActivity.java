/*
 * Base class that wires CouponPopActivity into Hilt. The constructor registers a context-available
 * listener, so inject() runs as soon as the activity has a context. inject() gets the activity
 * component through componentManager(), casts it to CouponPopActivity_GeneratedInjector and passes
 * the activity in. The component manager is built once, on first use. ViewModel creation is routed
 * through Hilt's activity factory.
 */
package com.elvivan.implement_module_scanner.ui.function.document.coupon;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CouponPopActivity: injects it (its pay presenter) through the program's activity
 * component once the context is available.
 */
public abstract class Hilt_CouponPopActivity<VB extends ViewBinding, V extends mvp.BaseView3, P extends mvp.BasePresenter<V>>
    extends me.charity.core.base.activity.BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  /**
   * Created on first use under componentManagerLock; volatile so the unlocked first check sees a
   * fully built manager from any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a repeated context callback or a second inject() call
   * injects nothing more.
   */
  private boolean injected = false;

  public Hilt_CouponPopActivity() {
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
    // Double-checked: the common path skips the lock, and the second check stops two threads that
    // both saw null from building two managers.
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
    // Hilt's factory creates the ViewModels it knows and falls back to the base class's default
    // factory for all others.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CouponPopActivity_GeneratedInjector) generatedComponent())
          .injectCouponPopActivity(UnsafeCasts.<CouponPopActivity>unsafeCast(this));
    }
  }
}
