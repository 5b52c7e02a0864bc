/*
 * Exposes CleanerViewModel's class name as a string in a mutable static field.
 */
package app.telvator;

public final class R0LazyKeyHolder {
    public static String lazyClassKeyName = "app.telvator.CleanerViewModel";
}
