/*
 * Fetches key strings from a native library that is loaded on demand: each public getter first
 * calls loadNativeKeyLibrary, returns null if the library cannot be loaded, and then delegates to
 * one of the native methods. buildNativeKey maps an sdkVersion of 1, 2 or 3 to a pair of integers
 * for getNativeKey, and any other version gives null without calling native code. After the first
 * successful load, the shared isLibraryLoaded flag lets later calls skip loading.
 */
package com.dorvira.alyac.common_utils.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class NativeKey {
	public static boolean isLibraryLoaded = false;

	private native static String getKey1xMisc(Context context ,int keyType); 
	private native static String getSDKKey1xMisc(Context context,int keyType);
	private native static String getNativeKey(Context context,int keyType,int Value1,int value2,boolean isSdk); 
	private native static String getRequestKey(Context context, int keyType);
	private native static String getDecryptKey(Context context, int keyType);

	/**
	 * Example: sdkVersion 2 gives ver1 = 2 * 33 = 66 and ver2 = 2 + 33 = 35; version 1 gives 23
	 * and 24, and version 3 gives 129 and 46. Any other value leaves both at zero, so null is
	 * returned. This method does not load the library itself, so a direct caller must have loaded
	 * it first.
	 */
	public static String buildNativeKey(Context context, int keyType, int sdkVersion, boolean isSdk){
		int ver1 = 0;
		int ver2 = 0;
		switch (sdkVersion) {
			case 1:
				ver1 = sdkVersion * 23;
				ver2 = sdkVersion + 23;
				break;
			case 2:
				ver1 = sdkVersion * 33;
				ver2 = sdkVersion + 33;
				break;
			case 3:
				ver1 = sdkVersion * 43;
				ver2 = sdkVersion + 43;
				break;
		}
		if (ver1 != 0 && ver2 != 0) {
			return getNativeKey(context, keyType, ver1, ver2, isSdk);
		}

		return null;
	}


	/**
	 * Returns true without work after a success. If loading by name fails, it looks for the .so in
	 * the lib folder beside the files directory and returns false when that file does not exist.
	 */
	public static boolean loadNativeKeyLibrary(Context context) {
		if (isLibraryLoaded) {
			return true;
		}
		try {
			System.loadLibrary("nativekey-jni");
			isLibraryLoaded = true;
		} catch(Exception | UnsatisfiedLinkError e) {
			// Fall back to loading the library directly from the app's lib directory
			if (context == null) return isLibraryLoaded;

			final File packageFilesDirectory = context.getFilesDir();
			if (packageFilesDirectory == null) return isLibraryLoaded;

			final File applicationBaseDirectory = packageFilesDirectory.getParentFile();
			if (applicationBaseDirectory == null) return isLibraryLoaded;

			final File nativeLibraryFile = new File(applicationBaseDirectory, "/lib/libnativekey-jni.so");

			if (nativeLibraryFile.exists()) {
				Runtime.getRuntime().load(nativeLibraryFile.getAbsolutePath());
				isLibraryLoaded = true;
			}
		}
		return isLibraryLoaded;
	}
	
	/**
	 * Makes the same native call with the same key type as getAppDexScanEngineKey and
	 * getCDNSatelliteDataManagerKey.
	 */
	public static String getAYCdnFileHelperKey(Context context) {
		if (!loadNativeKeyLibrary(context)) return null;
        return getKey1xMisc(context,0);
    }

	public static String getAppDexScanEngineKey(Context context){
		if (!loadNativeKeyLibrary(context)) return null;
		return getKey1xMisc(context,0);
	}
	
	public static String getCDNSatelliteDataManagerKey(Context context) {
		if (!loadNativeKeyLibrary(context)) return null;
		return getKey1xMisc(context,0);
    }
	
	/**
	 * Uses the SDK variant of the native call, still with key type 0.
	 */
	public static String getCDNSatelliteDataManagerKeyForSDK(Context context) {
		if (!loadNativeKeyLibrary(context)) return null;
		return getSDKKey1xMisc(context,0);
    }
	
	/**
	 * Cuts the key to at most nKeyLenght characters, and a null or empty key is passed back as is.
	 * Example: a 40-character key with nKeyLenght 32 returns its first 32 characters. nKeyLenght
	 * must not be negative when the key is non-empty, because substring(0, n) would throw.
	 */
	public static String getNativeKeyWithLenght(Context context , int keyType,int sdkVersion,int nKeyLenght){
		if (!loadNativeKeyLibrary(context)) return null;
		String strKey = buildNativeKey(context, keyType, sdkVersion, false);
		if(TextUtils.isEmpty(strKey)){
			return strKey;
		}
		if(strKey.length() > nKeyLenght){
			return strKey.substring(0 , nKeyLenght);
		}
		return strKey;
	}
	public static String getUpdateNativeKey(Context context , int keyType,int sdkVersion){
		if (!loadNativeKeyLibrary(context)) return null;
		return buildNativeKey(context, keyType, sdkVersion, false);
	}
	public static String getUpdateNativeKeyForSDK(Context context , int keyType,int sdkVersion){
		if (!loadNativeKeyLibrary(context)) return null;
		return buildNativeKey(context, keyType, sdkVersion,true);
	}
	/**
	 * A null or empty native result becomes null; any other key is upper-cased with the default
	 * locale.
	 */
	public static String getUpdateRequestKey(Context context , int keyType){
		if (!loadNativeKeyLibrary(context)) return null;
		String strKey = getRequestKey(context , keyType);
		if(!TextUtils.isEmpty(strKey)){
			return strKey.toUpperCase();
		}
		return null;
	}
	public static String getUpdateRespondDataKey(Context context,int keyType){
		if (!loadNativeKeyLibrary(context)) return null;
		return getDecryptKey(context, keyType);
	}
}
