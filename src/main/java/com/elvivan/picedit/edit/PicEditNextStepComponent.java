package com.elvivan.picedit.edit;

import dagger.hilt.InstallIn;

@InstallIn(y5.a_2.class)
@h6.a_2(
    topLevelClass = PicEditNextStepActivity.class
)
@j6.e_2
public interface PicEditNextStepComponent {
  /**
   * Reached from PicEditNextStepHiltBase.injectActivity through the cast of B0().
   */
  void inject(PicEditNextStepActivity activity);
}
