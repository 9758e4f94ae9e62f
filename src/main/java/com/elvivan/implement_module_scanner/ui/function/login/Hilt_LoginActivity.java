/*
 * Connects this activity to Hilt dependency injection. The constructor registers a
 * context-available listener, and when the activity receives its context that listener calls
 * inject. inject gets the activity component from a lazily created component manager and has it
 * fill in LoginActivity's members. The injected flag stops the work from repeating, and the
 * default ViewModel factory is wrapped so Hilt can build ViewModels.
 */
package com.elvivan.implement_module_scanner.ui.function.login;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.lib_login.activity.BaseLoginActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_LoginActivity<VB extends ViewBinding> extends BaseLoginActivity<VB>
        implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager published
   * by another thread.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LoginActivity() {
    // Registering here means injection runs as soon as the activity has a context, before code
    // that follows super.onCreate reads injected members.
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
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
    // Checked again inside the lock so two racing callers cannot both create a manager; later
    // callers skip the lock entirely.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public void inject() {
    if (!injected) {
      // Set before calling the injector so any later call to inject returns at once.
      injected = true;
      ((login.LoginActivityInjector)generatedComponent()).injectLoginActivity((LoginActivity)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles Hilt ViewModels and falls back to the superclass factory for the
    // rest.
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }
}
