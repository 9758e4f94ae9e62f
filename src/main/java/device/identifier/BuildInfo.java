/*
 * Compile-time constants describing this build: release type, debugging off, jar name, package
 * name and integer version one.
 */
package device.identifier;

public final class BuildInfo {
    public static final String blank = "";
    public static final String buildType = "release";
    public static final boolean isDebug = false;
    public static final String jarName = "1.0.0.1.jar";
    public static final String packageName = "com.vivo.identifier";
    public static final int version = 1;
}
