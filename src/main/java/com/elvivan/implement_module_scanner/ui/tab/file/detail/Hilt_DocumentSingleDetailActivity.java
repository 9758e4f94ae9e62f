/*
 * A base activity that runs member injection for DocumentSingleDetailActivity. A listener
 * registered in the constructor calls inject once a context is available. inject takes the lazily
 * created activity component as DocumentSingleDetailActivityComponent and injects the cast
 * activity. The class also supplies Hilt's default ViewModel factory, wrapping the base one.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import documentdetail.DocumentSingleDetailActivityComponent;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Hilt base of DocumentSingleDetailActivity (the form the Hilt processor gives its bases, like
 * documentdetail.BaseInjectActivity): injects the screen through DocumentSingleDetailActivityComponent once
 * the context is available.
 */
public abstract class Hilt_DocumentSingleDetailActivity<VB extends ViewBinding> extends BaseBindingActivity<VB>
        implements GeneratedComponentManagerHolder {
  /**
   * Being volatile, together with the lock below, gives double-checked creation: a single manager
   * per activity even if two threads ask at once.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, which must run only once per activity.
   */
  private boolean injected = false;

  Hilt_DocumentSingleDetailActivity() {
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
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a second context-available call does nothing.
      injected = true;
      ((DocumentSingleDetailActivityComponent) generatedComponent())
          .injectMembers((DocumentSingleDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels created without an explicit factory go through Hilt's activity factory, which
    // falls back to the base factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
