/*
 * Holds the same DetailViewModel class-name string in a mutable static field.
 */
package app.telvator;

public final class QLazyKeyHolderAlt {
    public static String lazyClassKeyName = "app.telvator.DetailViewModel";
}
