/*
 * Holds the fully qualified ViewModel class name used as a lazy class key string.
 */
package app.imagecompare6;

public final class LazyKeyNameHolder {

  public static String lazyClassKeyName = "app.imagecompare6.ImageCleanViewModel";
}
