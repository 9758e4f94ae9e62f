/*
 * Hilt entry point in the activity component; DocumentDetailBaseActivity's injectOnce casts the
 * component to this type to inject DocumentDetailActivity's fields.
 */
package com.elvivan.module.common.pack_document.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DocumentDetailActivity.class
)
@GeneratedEntryPoint
public interface DocumentDetailActivityComponent {
  void injectDocumentDetailActivity(DocumentDetailActivity activity);
}
