/*
 * Single-method interface for setting a string resource by its key.
 */
package app.action;

public interface StringResourceSetter {
    void setStringResource(String resourceKey);
}
