/*
 * Empty final class with no fields or methods.
 */
package app.resume;

public final class ResumeMarker {
}
