package servicecenter;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.elvivan.implement_module_servicecenter";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
