package com.elvivan.lib_vip.activity;

/**
 * Entry point for injecting CSVIPCenterActivity (installed on the activity component by
 * app/injectors/CSVIPCenterActivityEntryPoint): its presenter and its package adapter.
 */
public interface CSVIPCenterActivity_GeneratedInjector {
    void injectCSVIPCenterActivity(CSVIPCenterActivity activity);
}
