package com.elvivan.lib_vip.activity;

/** Entry point for injecting CSVIPCenterExActivity (its presenter), on the activity component. */
public interface CSVIPCenterExActivity_GeneratedInjector {
    void injectCSVIPCenterExActivity(CSVIPCenterExActivity activity);
}
