/*
 * Holds the same CleanerViewModel class-name string in a mutable static field.
 */
package app.telvator;

public final class R0LazyKeyHolderAlt {
    public static String lazyClassKeyName = "app.telvator.CleanerViewModel";
}
