/*
 * Empty marker interface in the error-handling package, with no methods.
 */
package app.rx.errors;

public interface ErrorPolicy {}
