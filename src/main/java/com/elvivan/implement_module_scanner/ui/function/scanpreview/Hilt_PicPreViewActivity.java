/*
 * Wires the picture preview activity into Hilt. Creating the activity registers a listener, and
 * when a context becomes available it calls inject. inject asks the component manager, created on
 * first use under a lock, for its component, casts it to PicPreViewComponent and injects
 * PicPreViewActivity. The injected flag keeps member injection to a single pass per instance, and
 * ViewModel creation goes through Hilt's activity factory.
 */
package com.elvivan.implement_module_scanner.ui.function.scanpreview;

import app.picpreview.component.PicPreViewComponent;

import mvp.BasePresenter;
import mvp.BaseView3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_PicPreViewActivity<VB extends ViewBinding,V extends BaseView3, P extends BasePresenter<V>> extends BaseMvpActivity<VB,V,P>
        implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, so volatile is needed for safe publication of the
   * manager.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PicPreViewActivity() {
    // Runs during construction so the listener is in place before the activity lifecycle delivers
    // a context.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
      new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        // Second null check under the lock: a thread that waited on the lock finds the manager
        // already set and does not replace it.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public void inject() {
    if (!injected) {
      // Flag flipped first so repeated context callbacks do not inject the same instance twice.
      injected = true;
      ((PicPreViewComponent) generatedComponent()).injectPicPreViewActivity((PicPreViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }
}
