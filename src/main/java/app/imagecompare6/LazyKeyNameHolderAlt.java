/*
 * Holds the same ViewModel class name string as LazyKeyNameHolder, for use as a lazy key.
 */
package app.imagecompare6;

public final class LazyKeyNameHolderAlt {
  public static String lazyClassKeyName = "app.imagecompare6.ImageCleanViewModel";
}
