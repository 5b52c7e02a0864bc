/*
 * Exposes a fully qualified view-model class name as a mutable static string.
 */
package app.home;

public final class LazyClassKeys {
  public static String lazyClassKeyName = "app.home.DorriVanViewModel";
}
