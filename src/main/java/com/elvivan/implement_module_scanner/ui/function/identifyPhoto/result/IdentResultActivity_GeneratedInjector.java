package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result;

/** Injector of IdentResultActivity (the program's activity component implements it). */
public interface IdentResultActivity_GeneratedInjector {
    void injectIdentResultActivity(IdentResultActivity identResultActivity);
}
