package com.elvivan.module.common.pack_mine;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseBindingActivity;

/** Base class that injects {@link RichTextActivity} through Hilt. */
abstract class RichTextActivityBase<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder{
  /** The Hilt component holder for this class. */
  private volatile ActivityComponentManager componentManager;
  /** Guards the lazy creation of {@link #componentManager}. */
  private final Object componentLock = new Object();
  /** Whether the members of this activity have been injected. */
  private boolean injected = false;
  RichTextActivityBase() {
    // Registered in the constructor so injection runs as soon as a context is available, during
    // ComponentActivity.onCreate, before code that follows super.onCreate.
    this.registerContextListener();
    }
  /** Registers a context listener which injects the activity when a context becomes available. */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field lets callers skip the lock once the manager exists. The second check
    // under the lock stops two racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this activity. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects the members of this activity once. */
  protected void injectMembers() {
    // The flag is set before injecting, so later context callbacks do nothing. An inject that
    // throws is not tried again.
    if (!injected) {
      injected = true;
      ((RichTextActivityInjector) generatedComponent()).injectRichTextActivity((RichTextActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the default so ViewModels requested without a factory can be
    // injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
