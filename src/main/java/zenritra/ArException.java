/*
 * Unchecked exception with no added state; each constructor passes its arguments to
 * RuntimeException.
 */
package zenritra;

public class ArException extends RuntimeException {

    public ArException() {
        super();
    }

    public ArException(String message) {
        super(message);
    }

    public ArException(String message, Throwable cause) {
        super(message, cause);
    }

}
