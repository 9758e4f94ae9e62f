/*
 * Hilt entry point on the activity component through which PicEditActivity gets its fields
 * injected by injectPicEditActivity.
 */
package com.elvivan.picedit.edit;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PicEditActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PicEditActivityComponent {
  void injectPicEditActivity(PicEditActivity activity);
}
