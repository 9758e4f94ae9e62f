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

/** Base class that injects {@link RemakeWallPagerActivity} through Hilt. */
public abstract class Hilt_RemakeWallPagerActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder{
  /** The Hilt component holder for this class. */
  private volatile ActivityComponentManager componentManager;
  /** Guards the lazy creation of {@link #componentManager}. */
  private final Object componentLock = new Object();
  /** Whether the members of this activity have been injected. */
  private boolean injected = false;
  /* package */ Hilt_RemakeWallPagerActivity() {
    // Registered in the constructor so injection runs once a context is available inside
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so ViewModels requested without an explicit factory are
    // created through Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field allows a lock-free fast path. The recheck under the lock keeps two racing
    // threads from each creating a manager.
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
    // The flag is set before injecting, so repeated context callbacks inject only once. If inject
    // throws, it is not attempted again.
    if (!injected) {
      injected = true;
      ((RemakeWallPagerActivityInjector) generatedComponent()).injectRemakeWallPagerActivity((RemakeWallPagerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
