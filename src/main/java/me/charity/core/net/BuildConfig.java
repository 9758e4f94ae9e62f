package me.charity.core.net;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "me.charity.core.net";
    public static final String BUILD_TYPE = "release";
}
