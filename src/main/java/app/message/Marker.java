/*
 * Declares a public interface with no members, so implementers gain only its type.
 */
package app.message;

public interface Marker {}
