package com.elvivan.start;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ScannerShowApp: owns the singleton component (built by HiltComponentsFactory) that
 * every activity, fragment, view and service component manager reaches through the application.
 */
public abstract class Hilt_ScannerShowApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return HiltComponentsFactory.newBuilder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ScannerShowApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // ScannerShowApp extends Hilt_ScannerShowApp
      ((ScannerShowApp_GeneratedInjector) generatedComponent()).injectScannerShowApp(UnsafeCasts.<ScannerShowApp>unsafeCast(this));
    }
  }
}
