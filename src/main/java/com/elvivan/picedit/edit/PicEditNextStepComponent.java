/*
 * Hilt entry point on the activity component that injects the fields of PicEditNextStepActivity
 * through injectPicEditNextStepActivity.
 */
package com.elvivan.picedit.edit;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PicEditNextStepActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PicEditNextStepComponent {
  void injectPicEditNextStepActivity(PicEditNextStepActivity activity);
}
