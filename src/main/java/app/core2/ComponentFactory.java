/*
 * Static entry point that creates a new AppComponentBuilder on every call.
 */
package app.core2;

public abstract class ComponentFactory {
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }
}
