// Stand-in for Firebase A/B Testing, which Maven Central doesn't serve: the error its reporting throws.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }

    public AbtException(String message, Exception cause) {
        super(message, cause);
    }
}
