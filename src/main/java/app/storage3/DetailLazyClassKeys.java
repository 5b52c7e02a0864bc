/*
 * Holds the view model's fully qualified class name in a non-final static field.
 */
package app.storage3;

public final class DetailLazyClassKeys {
    public static String lazyClassKeyName = "app.storage3.StorageInfoViewModel";
}
