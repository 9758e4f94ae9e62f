/*
 * Unchecked exception that GlErrorChecks throws with the label and OpenGL error code.
 */
package ar.calnovan;

public class GlException extends RuntimeException {
    public GlException() {
    }

    public GlException(String error) {
        super(error);
    }

    public GlException(String error, Throwable cause) {
        super(error, cause);
    }
}
