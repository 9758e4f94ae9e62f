package com.elvivan.autocount.count;

import dagger.hilt.InstallIn;

/**
 * Hilt-installed interface with a single method that injects AutoCountActivity.
 */
@InstallIn(y5.a_2.class)
@h6.a_2(topLevelClass = AutoCountActivity.class)
@j6.e_2
public interface AutoCountActivityInjector {
  void injectAutoCountActivity(AutoCountActivity activity);
}
