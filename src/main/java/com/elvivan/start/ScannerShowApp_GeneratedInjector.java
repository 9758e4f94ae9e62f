package com.elvivan.start;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that the singleton component implements; Hilt_ScannerShowApp casts to it in order to
 * inject the application.
 */
@OriginatingElement(topLevelClass = ScannerShowApp.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ScannerShowApp_GeneratedInjector {
  void injectScannerShowApp(ScannerShowApp scannerShowApp);
}
