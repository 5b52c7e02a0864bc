/*
 * Checked exception whose message is the given argument name followed by " is null".
 */
package app.messaging;

public class NullArgumentException extends Exception {
    public NullArgumentException(String argumentName) {
        super(argumentName + " is null");
    }
}
