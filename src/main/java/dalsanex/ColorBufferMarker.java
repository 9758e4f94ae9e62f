/*
 * Empty final class with no fields, methods or constructors declared.
 */
package dalsanex;

public final class ColorBufferMarker {
}
