/*
 * Declares static native entry points for file scanning, all backed by the FileScanNative library,
 * which is loaded once when the class is initialized.
 */
package com.dorvira.alyac.engine.scan.file;

public class AYFileScanNative 
{	
	public static native void init();
	
	public static native int getSize();
	
	public static native void addExcludePath(String path);
	
	public static native void getScanPaths(String[] paths, int action);
	
	public static native void stop();
	
	public static native String next();
	
	static {
		System.loadLibrary("FileScanNative");
	}
}
