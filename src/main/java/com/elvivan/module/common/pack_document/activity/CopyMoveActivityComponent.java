/*
 * Hilt entry point installed in the activity component; its one method is what
 * CopyMoveBaseActivity's injectOnce calls to fill CopyMoveActivity's injected fields.
 */
package com.elvivan.module.common.pack_document.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CopyMoveActivity.class
)
@GeneratedEntryPoint
public interface CopyMoveActivityComponent {
  void injectCopyMoveActivity(CopyMoveActivity activity);
}
