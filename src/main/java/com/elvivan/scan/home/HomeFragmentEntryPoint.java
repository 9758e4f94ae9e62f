package com.elvivan.scan.home;

import dagger.hilt.InstallIn;

import y5.c_2;

/**
 * Hilt entry point for HomeFragment's member injection. HiltBaseFragment calls it once on attach.
 */
@InstallIn(c_2.class)
@h6.a_2(topLevelClass = HomeFragment.class)
@j6.e_2
public interface HomeFragmentEntryPoint {
  void inject(HomeFragment homeFragment);
}
