package com.elvivan.lib_vip.fragment;

/** Entry point for injecting CSVipCenterFragment (its presenter and package adapter), on the fragment component. */
public interface CSVipCenterFragment_GeneratedInjector {
    void injectCSVipCenterFragment(CSVipCenterFragment fragment);
}
