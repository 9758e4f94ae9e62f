/*
 * Hilt entry point in the activity component, exposing the injection method
 * DocumentSelectBaseActivity uses for DocumentSelectActivity.
 */
package com.elvivan.module.common.pack_document.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DocumentSelectActivity.class
)
@GeneratedEntryPoint
public interface DocumentSelectActivityComponent {
  void injectDocumentSelectActivity(DocumentSelectActivity activity);
}
