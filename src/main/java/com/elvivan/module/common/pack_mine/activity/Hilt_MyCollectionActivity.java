package com.elvivan.module.common.pack_mine.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseBindingActivity;

/** Base class that injects {@link MyCollectionActivity} through Hilt. */
public abstract class Hilt_MyCollectionActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder{
  /** The Hilt component holder for this class. */
  private volatile ActivityComponentManager componentManager;
  /** Guards the lazy creation of {@link #componentManager}. */
  private final Object componentLock = new Object();
  /** Whether the members of this activity have been injected. */
  private boolean injected = false;
  /* package */ Hilt_MyCollectionActivity() {
    // Registered in the constructor so injection happens once a context is available inside
    // ComponentActivity.onCreate, before code after super.onCreate.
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
    // The volatile read skips the lock once the manager exists. The recheck inside the lock keeps
    // racing threads from creating a second manager.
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
    // The flag is set first, so repeated context callbacks inject only once. An inject that throws
    // is not attempted again.
    if (!injected) {
      injected = true;
      ((MyCollectionActivityInjector) generatedComponent()).injectMyCollectionActivity((MyCollectionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is placed over the default one so ViewModels requested without a factory get
    // injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
