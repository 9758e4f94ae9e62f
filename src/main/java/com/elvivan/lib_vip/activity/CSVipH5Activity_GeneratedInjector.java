package com.elvivan.lib_vip.activity;

/** Entry point for injecting CSVipH5Activity (its presenter), on the activity component. */
public interface CSVipH5Activity_GeneratedInjector {
    void injectCSVipH5Activity(CSVipH5Activity activity);
}
