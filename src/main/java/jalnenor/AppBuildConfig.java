package jalnenor;

/**
 * Constants naming a library package and a release build with debugging turned off.
 */
public final class AppBuildConfig {

  public static final String LIBRARY_PACKAGE_NAME = "com.flyco.tablayout";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
