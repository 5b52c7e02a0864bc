/*
 * Loads a JNI library once and hands out keys produced by its native methods. Each public method
 * first calls loadNativeLibrary, which tries the system library path and then falls back to a file
 * under the app data directory. If neither works, the method returns null. Otherwise it asks
 * native code for a key and then upper-cases it, selects it by type or truncates it.
 */
package com.dorvira.alyac.common_utils.android.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class NativeKey {
    /**
     * Shared by all callers; once it is true, loading is never attempted again.
     */
    static boolean libraryLoaded = false;

    private static boolean loadNativeLibrary(Context context) {
        if (libraryLoaded)
            return true;

        try {
            System.loadLibrary("nativekey-jni");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError | Exception e) {
            // Without a context there is no fallback path, so the failure stands.
            if (context == null)
                return libraryLoaded;

            File hostFile = context.getFilesDir();
            if (hostFile == null)
                return libraryLoaded;

            hostFile = hostFile.getParentFile();
            if (hostFile == null)
                return libraryLoaded;

            // Resolves to the lib folder beside the files directory, under the parent of
            // getFilesDir(). If that file is absent, libraryLoaded stays false and callers get
            // null.
            File newFile = new File(hostFile, "/lib/libnativekey-jni.so");
            if (newFile.exists()) {
                Runtime.getRuntime().load(newFile.getAbsolutePath());
                libraryLoaded = true;
            }
        }
        return libraryLoaded;
    }

    private static native String getRequestKey(Context context, int key);
    private static native String getNativeKey(Context context, int key, int maxIndex, int keyLength);

    public static String getUpperCaseKey(Context context, int key) {
        if (!loadNativeLibrary(context))
            return null;

        String cryptString = getRequestKey(context, key);
        // A null or empty native result becomes null rather than an empty string.
        return TextUtils.isEmpty(cryptString) ? null : cryptString.toUpperCase();
    }

    private static String deriveKey(Context context, int type) {
        int maxIndex = 0, length = 0;

        // Example: type 1 gives maxIndex 23 and length 24, and type 2 gives maxIndex 66 and length
        // 35.
        switch(type) {
            case 1: maxIndex = type * 23; length = type + 23; break;
            case 2: maxIndex = type * 33; length = type + 33; break;
            case 3: maxIndex = type * 43; length = type + 43; break;
        }

        // Only types 1 to 3 have key parameters; any other type yields no key.
        return maxIndex == 0 && length == 0? null : getNativeKey(context, 0, maxIndex, length);
    }

    public static String getSelectedKey(Context context, int type) {
        if(!loadNativeLibrary(context))
            return null;

        return deriveKey(context, type);
    }

    /**
     * Always derives the type 1 key. With length 10, a longer key becomes its first 10 characters,
     * and a key of 10 or fewer characters is returned whole. A negative length makes substring
     * throw.
     */
    public static String getTruncatedKey(Context context, int length) {
        if (!loadNativeLibrary(context))
            return null;

        String key = deriveKey(context, 1);
        return (TextUtils.isEmpty(key) || key.length() <= length) ? key : key.substring(0, length);
    }
}
