package symetro;

/**
 * Constants naming a library package and a release build without debugging.
 */
public final class AppBuildConfig {

  public static final String LIBRARY_PACKAGE_NAME = "com.blankj.utilcode";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
