package app.util.collect;

/**
 * Determines whether the process runs on the Android Runtime, caching the result.
 */
public class AndroidRuntimeChecker {
    /**
     * Null until the first check, then holds the answer for this instance.
     */
    public Boolean cachedIsAndroid = null;

    public boolean isRunningOnAndroid() {
        if (cachedIsAndroid == null) {
            // The property is read only once per instance; later calls return the cached value.
            cachedIsAndroid = System.getProperty("java.runtime.name").startsWith("Android Runtime");
        }
        return cachedIsAndroid;
    }
}
