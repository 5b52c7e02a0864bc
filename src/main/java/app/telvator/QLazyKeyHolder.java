/*
 * Exposes DetailViewModel's class name as a string in a mutable static field.
 */
package app.telvator;

public final class QLazyKeyHolder {
    public static String lazyClassKeyName = "app.telvator.DetailViewModel";
}
