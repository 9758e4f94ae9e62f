/*
 * Declares an empty final class in package markers that cannot be subclassed.
 */
package markers;

public final class MarkerClassA01 {
}
