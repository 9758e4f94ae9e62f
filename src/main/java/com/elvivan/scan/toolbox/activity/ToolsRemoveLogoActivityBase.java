package com.elvivan.scan.toolbox.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

/**
 * Hilt base for ToolsRemoveLogoActivity. It creates the component lazily and injects once when the context
 * becomes available.
 */
abstract
class ToolsRemoveLogoActivityBase<VB extends ViewBinding, V extends mvp.BaseView, P extends mvp.BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder  {

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  ToolsRemoveLogoActivityBase() {
    super();
    // Registered in the constructor so injection runs before the subclass's onCreate code that
    // follows its super call.
    registerContextListener();
  }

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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The field is volatile, so other threads see the finished manager and
    // at most one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by subclasses to provide a custom {@link
   * ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectMembers() {
    // The guard keeps injection to once per instance even if the listener fires again.
    if (!injected) {
      injected = true;
      // This cast holds only because the generated component implements ToolsRemoveLogoActivityInjector.
      ToolsRemoveLogoActivityInjector injector = ((ToolsRemoveLogoActivityInjector)generatedComponent());
      injector.injectToolsRemoveLogoActivity(UnsafeCasts.<ToolsRemoveLogoActivity>unsafeCast(this));
    }
  }

  /** The binding, as the subclass reads it. */
  public VB getBinding() {
    return mBinding;
  }
}
