/*
 * Wires DocumentSearchActivity into Hilt. The constructor registers a listener that injects fields
 * when the context becomes available. componentManager builds one ActivityComponentManager on
 * demand, and generatedComponent reads from it. The default ViewModel provider factory is wrapped
 * so Hilt can create ViewModels.
 */
package com.elvivan.module.common.pack_document.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseBindingActivity;

abstract class DocumentSearchBaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile backs the double-checked creation, so an unlocked read never sees a partly built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  DocumentSearchBaseActivity() {
    // Injection is tied to context availability, which ComponentActivity signals inside
    // super.onCreate, before subclass code runs.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Only the first callers take the lock, and the repeated check keeps the stored manager
    // unique.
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

  protected void injectOnce() {
    if (!injected) {
      // The flag is set first, so further context callbacks do nothing.
      injected = true;
      ((DocumentSearchActivityComponent)generatedComponent()).injectDocumentSearchActivity((DocumentSearchActivity)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Non-Hilt ViewModels fall back to the superclass factory passed in here.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
