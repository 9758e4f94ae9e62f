package app.config;

/**
 * 构建配置
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.elvivan.ar";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "baidu_as";
}
