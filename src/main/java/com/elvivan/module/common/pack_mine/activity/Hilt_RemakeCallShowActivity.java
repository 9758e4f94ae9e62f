package com.elvivan.module.common.pack_mine.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.BasePresenter;
import mvp.BaseView;

/** Base class that injects {@link RemakeCallShowActivity} through Hilt. */
public abstract class Hilt_RemakeCallShowActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder{
  /** The Hilt component holder for this class. */
  private volatile ActivityComponentManager componentManager;
  /** Guards the lazy creation of {@link #componentManager}. */
  private final Object componentLock = new Object();
  /** Whether the members of this activity have been injected. */
  private boolean injected = false;
  /* package */ Hilt_RemakeCallShowActivity() {
    // Registered in the constructor so members are injected when the context arrives during
    // ComponentActivity.onCreate, ahead of code following super.onCreate.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so ViewModels requested without an explicit factory are
    // created through Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field allows a lock-free fast path, and the second
    // check stops two threads from each creating a manager.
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
    // The flag is set before injecting, so later context callbacks are no-ops. An inject that
    // throws is not retried.
    if (!injected) {
      injected = true;
      ((RemakeCallShowActivityInjector) generatedComponent()).injectRemakeCallShowActivity((RemakeCallShowActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
