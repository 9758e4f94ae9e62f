package com.elvivan.autocount.count;

import dagger.hilt.InstallIn;

@InstallIn(y5.a_2.class)
@h6.a_2(
  topLevelClass = PicEditCountActivity.class
)
@j6.e_2
public interface PicEditCountComponent {
  /**
   * HiltBindingActivity.inject reaches this through the component returned by B0.
   */
  void inject(PicEditCountActivity activity);
}
