/*
 * Callback taking one untyped argument, such as a database, and returning an untyped result.
 */
package app.bridge;

public interface DatabaseAction {
    Object apply(Object obj);
}
