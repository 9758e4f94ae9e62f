package com.elvivan.module.common.document_results;

import dagger.hilt.InstallIn;

/**
 * Hilt entry point that injects the activity; HiltMvpActivity.inject calls it.
 */
@InstallIn(y5.a_2.class)
@h6.a_2(topLevelClass = DocumentResultsActivity.class)
@j6.e_2
public interface DocumentResultsInjector {
  void inject(DocumentResultsActivity activity);
}
