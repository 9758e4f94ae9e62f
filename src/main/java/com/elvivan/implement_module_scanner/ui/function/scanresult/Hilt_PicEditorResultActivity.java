/*
 * Performs Hilt injection for the picture editor result activity. The constructor adds a
 * context-available listener that calls inject once the activity has a context. inject obtains the
 * component through componentManager, which builds one ActivityComponentManager lazily with
 * double-checked locking, casts it to PicEditorResultActivityInjector and injects
 * PicEditorResultActivity. A boolean flag limits this to one injection, and the default ViewModel
 * factory is replaced by Hilt's wrapper.
 */
package com.elvivan.implement_module_scanner.ui.function.scanresult;

import mvp.BasePresenter;
import mvp.BaseView3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.picresult.component.PicEditorResultActivityInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_PicEditorResultActivity<VB extends ViewBinding,V extends BaseView3, P extends BasePresenter<V>> extends BaseMvpActivity<VB,V,P>
        implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager reads it outside the synchronized block.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PicEditorResultActivity() {
    // Injection is deferred to the context callback, since the component cannot be built before
    // the activity has a context.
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
        // Re-checked inside the lock so only the first thread to enter creates the manager.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting so further calls to inject are no-ops.
      injected = true;
      ((PicEditorResultActivityInjector) generatedComponent()).injectPicEditorResultActivity((PicEditorResultActivity)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels not provided by Hilt are still created the usual
    // way.
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }
}
