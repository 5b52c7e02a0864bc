/*
 * Wraps a native routine that counts files under a path and loads its shared library, first by
 * library name and then from the lib folder beside the app's files directory. The static
 * isLibraryLoaded flag is shared by all callers, and loadLibrary must succeed before getFileCount
 * is used, since a native method with no loaded library throws UnsatisfiedLinkError.
 */
package com.dorvira.alyac.common_utils.utils;

import android.content.Context;

import java.io.File;

public class FileScanHelperNative {
	public static boolean isLibraryLoaded = false;
	
	public static long getFileCount(String path) {
		// Passes -1 as the maximum count; how that limit is applied is decided in native code.
		return getRecuriveFileCount(path, -1);
	}
	
	private static native long getRecuriveFileCount(String path, int maxCount);
	
	
	/**
	 * Once a load has succeeded, later calls return true at once; after a failure the flag stays
	 * false, so a later call tries again.
	 */
	public static boolean loadLibrary(Context context) {
		if (isLibraryLoaded) {
			return true;
		}
		try {
			System.loadLibrary("FileScanHelper");
			isLibraryLoaded = true;
		} catch(Exception | UnsatisfiedLinkError e) {
			// Fall back to loading the library directly from the app's lib directory
			if (context == null) return isLibraryLoaded;
			
			final File packageFilesDirectory = context.getFilesDir();
			if (packageFilesDirectory == null) return isLibraryLoaded;
			
			// The parent of the files directory is the app's data directory, so the lib folder is
			// looked up beside files.
			final File applicationBaseDirectory = packageFilesDirectory.getParentFile();
			if (applicationBaseDirectory == null) return isLibraryLoaded;
			
			final File nativeLibraryFile = new File(applicationBaseDirectory, "/lib/libFileScanHelper.so");
		
			if (nativeLibraryFile.exists()) {
				try {
					Runtime.getRuntime().load(nativeLibraryFile.getAbsolutePath());
					isLibraryLoaded = true;
				} catch(Exception | UnsatisfiedLinkError loadError) {
					isLibraryLoaded = false;
				}
			}
		}
		return isLibraryLoaded;
	}
}
