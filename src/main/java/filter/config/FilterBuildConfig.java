/*
 * Compile-time constants describing this module's build: debugging off and a release build type.
 */
package filter.config;

public final class FilterBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvivan.module_image_filter";
  public static final String BUILD_TYPE = "release";
}
