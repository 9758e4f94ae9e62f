/*
 * Declares the one injection method that the activity component exposes, so AgreementHiltActivity
 * can cast its component to this type and fill an AgreementActivity's fields.
 */
package com.elvivan.scan.entrance.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AgreementActivity.class)
@GeneratedEntryPoint
public interface AgreementActivityInjector {
  /**
   * Receives the activity whose dependency fields are to be populated.
   */
  void injectAgreementActivity(AgreementActivity activity);
}
