/*
 * Static JNI bridge to the FileScanNative library, which is loaded once when the class first
 * initialises; every method runs in native code.
 */
package com.dorvira.alyac.engine.scan.file;

public class ScanNative {
    static {
        System.loadLibrary("FileScanNative");
    }

    public static native void init();

    public static native int getSize();

    public static native void getScanPaths(String[] paths, int count);

    public static native String next();

    public static native String getKey(int index);

    public static native void addExcludePath(String path);
}
