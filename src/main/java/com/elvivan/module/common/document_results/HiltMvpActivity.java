/*
 * Adds Hilt injection to the MVP base activity. The constructor registers a context-available
 * listener that calls inject() once the activity has a context. inject() gets the activity
 * component from an ActivityComponentManager that is created on first use, casts it to
 * DocumentResultsInjector, and injects the activity. The view-model factory is also routed through
 * Hilt.
 */
package com.elvivan.module.common.document_results;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvp.BasePresenter;
import mvp.BaseView;

import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

abstract class HiltMvpActivity<VB extends ViewBinding, V extends BaseView,P extends BasePresenter<V>>
    extends BaseMvpActivity<VB,V,P>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * This is the monitor for the one-time creation of componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * volatile so the double-checked lock in componentManager() never exposes a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  HiltMvpActivity() {
      setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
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
      // Wraps the activity's default factory so that view models can be injected by Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking means the lock is only taken while the manager is still null, and
        // the second check stops two threads from each creating one.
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
   * Guards inject() so that a repeated context callback does not inject a second time.
   */
  private boolean injected = false;
  protected void inject() {
    if (!injected) {
      injected = true;

      ((DocumentResultsInjector) generatedComponent()).injectDocumentResultsActivity((DocumentResultsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
