/*
 * Returns the cause of an exception whose exact class is in the given list, provided that cause is
 * itself an Exception; otherwise returns the exception unchanged.
 */
package app.common.util;

import org.jetbrains.annotations.NotNull;

public final class ExceptionUnwrapper {

    @NotNull
    public static final ExceptionUnwrapper INSTANCE = new ExceptionUnwrapper();

    private ExceptionUnwrapper() {}

    @NotNull
    public static <T extends Exception> Exception unwrapException(@NotNull Exception e, @NotNull Class<? extends T>... unwrapClasses) {
        Class<?> matched = null;
        for (Class<?> c : unwrapClasses) {
            // Exact class equality, so subclasses of a listed class don't match.
            if (e.getClass().equals(c)) {
                matched = c;
                break;
            }
        }
        if (matched == null) {
            return e;
        }
        Throwable cause = e.getCause();
        //noinspection unchecked
        return cause instanceof Exception ? (T) cause : e;
    }
}
