/*
 * Creates the activity component manager on first need and injects the login page once, from the
 * context-available callback, so its injected fields are set once super.onCreate has run. The
 * default view-model factory is wrapped so that Hilt view models resolve.
 */
package com.elvivan.lib_login.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.login.aspect.YQBLoginActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import me.charity.core.base.activity.BaseMvpActivity;
import mvp.BaseView;

/**
 * Hilt base of YQBLoginActivity: injects it (its login presenter) through the program's activity
 * component once the context is available; the page reads its presenter as {@code presenter}.
 */
public abstract class Hilt_YQBLoginActivity<VB extends ViewBinding, V extends BaseView, P extends mvp.BasePresenter<V>>
    extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, paired with the lock below, so double-checked creation gives one manager even when
   * threads race.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turned on before injecting, so a repeated inject call returns without work.
   */
  private boolean injected = false;

  public Hilt_YQBLoginActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the mPresenter field held by BaseMvpActivity.
   */
  public P getPresenter() {
    return mPresenter;
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The check runs again under the lock in case another thread built the manager while this one
    // waited.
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
    // Wraps the activity's default factory so that Hilt view models and plain ones both resolve.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((YQBLoginActivityInjector) generatedComponent())
          .injectYQBLoginActivity(UnsafeCasts.<YQBLoginActivity>unsafeCast(this));
    }
  }
}
