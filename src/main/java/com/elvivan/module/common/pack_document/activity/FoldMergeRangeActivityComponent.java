/*
 * Hilt entry point in the activity component; FoldMergeRangeBaseActivity's injectOnce casts its
 * component to this type to inject FoldMergeRangeActivity.
 */
package com.elvivan.module.common.pack_document.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FoldMergeRangeActivity.class
)
@GeneratedEntryPoint
public interface FoldMergeRangeActivityComponent {
  void injectFoldMergeRangeActivity(FoldMergeRangeActivity activity);
}
