/*
 * Hilt entry point installed in the activity component; HiltBindingActivity casts its component to
 * this interface to inject PicEditCountActivity.
 */
package com.elvivan.autocount.count;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = PicEditCountActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PicEditCountComponent {
  void injectPicEditCountActivity(PicEditCountActivity activity);
}
