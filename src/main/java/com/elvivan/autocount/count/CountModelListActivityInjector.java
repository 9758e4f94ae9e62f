package com.elvivan.autocount.count;

import dagger.hilt.InstallIn;

/**
 * Hilt-installed interface with a single method that injects CountModelListActivity.
 */
@InstallIn(y5.a_2.class)
@h6.a_2(topLevelClass = CountModelListActivity.class)
@j6.e_2
public interface CountModelListActivityInjector {
  void injectCountModelListActivity(CountModelListActivity activity);
}
