/*
 * Holds the same class-name string as LazyClassKeys, in a separate mutable static field.
 */
package app.home;

public final class LegacyLazyClassKeys {
  public static String lazyClassKeyName = "app.home.DorriVanViewModel";
}
