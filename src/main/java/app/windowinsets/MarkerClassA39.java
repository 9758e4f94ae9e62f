/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package app.windowinsets;

public final class MarkerClassA39 {
}
