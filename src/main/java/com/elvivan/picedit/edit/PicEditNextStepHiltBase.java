/*
 * Supplies PicEditNextStepActivity's Hilt injection. The constructor hooks a context-available
 * listener that injects the activity once, using the component from a lazily created
 * ActivityComponentManager. That same component also provides the default ViewModel factory.
 */
package com.elvivan.picedit.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseBindingActivity;

abstract class PicEditNextStepHiltBase<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first null check in componentManager() never sees a partly
   * constructed manager; the lock guards the actual creation.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Hooking the listener in the constructor means fields are injected once a subclass's
   * super.onCreate call returns.
   */
  PicEditNextStepHiltBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag is set before injecting, so any later context callback does nothing and members are
   * injected at most once.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((PicEditNextStepComponent) generatedComponent()).injectPicEditNextStepActivity((PicEditNextStepActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Hilt's activity factory is layered over the platform default, which still serves ViewModels
   * that Hilt does not provide.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
