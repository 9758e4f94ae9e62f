package com.elvivan.module.auth.activity;

/**
 * Entry point for injecting CSSetCallShowVIPRemindActivity (installed on the activity component by
 * app/injectors/CSSetCallShowVIPRemindActivityEntryPoint). The page has no injected fields.
 */
public interface CSSetCallShowVIPRemindActivity_GeneratedInjector {
    void injectCSSetCallShowVIPRemindActivity(Hilt_CSSetCallShowVIPRemindActivity<?> activity);
}
