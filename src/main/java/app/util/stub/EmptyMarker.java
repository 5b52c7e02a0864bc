/*
 * Declares a final class with no fields or methods, used only as an instance.
 */
package app.util.stub;

public final class EmptyMarker {
}
