/*
 * Holds the same view model class name as DetailLazyClassKeys, in a non-final static field.
 */
package app.storage3;

public final class MainLazyClassKeys {
    public static String lazyClassKeyName = "app.storage3.StorageInfoViewModel";
}
