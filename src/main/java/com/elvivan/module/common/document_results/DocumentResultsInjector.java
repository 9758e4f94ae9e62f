/*
 * Hilt entry point installed in the activity component; HiltMvpActivity casts its component to
 * this interface to inject DocumentResultsActivity.
 */
package com.elvivan.module.common.document_results;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DocumentResultsActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DocumentResultsInjector {
  void injectDocumentResultsActivity(DocumentResultsActivity activity);
}
