/*
 * Builds server URLs for named routes by passing a route name, a language tag and the app's
 * package name to a native getUrl. init must run first: it loads the SourceWrapper library, by
 * name and then from the lib folder beside the files directory, throws if that fails, and stores
 * packageName and testMode, which the builders read. getLocal picks the language, giving "test"
 * when test mode is on and the caller allows test routing, and the device's default language
 * otherwise. Most getters go through buildUrl, while the in-app database getters pin the language
 * to "ko" outside test mode.
 */
package com.dorvira.alyac.common_utils.v1x_common;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class AYCSourceWrapper {
	/**
	 * Set by init from the context and null until then; every native getUrl call receives it.
	 */
	public static String packageName;
	/**
	 * When true, routes built with isTestRoute true use the "test" language instead of the device
	 * locale.
	 */
	public static boolean testMode;
	public static boolean libraryLoaded = false;
	
	public native static byte[] dummy(byte[] encodeString);
	private native static String getUrl(String strRoute, String strLanguage, String packageName);

	public static native boolean isApkFile(String strFullPath);

	public static native String getSource();

	/**
	 * Example: testMode true and isTestRoute true gives "test"; testMode false on a device set to
	 * Korean gives "ko".
	 */
	public static String getLocal(boolean isTestRoute) {
		if (testMode && isTestRoute) {
			return "test";
		} else {
			return Locale.getDefault().getLanguage();
		}
	}

	public static String buildUrl(String strRoute, boolean isTestRoute) {
		return getUrl(strRoute, getLocal(isTestRoute), packageName);
	}

	public static String getAppInfoURL() {
		return buildUrl("appInfo", true);
	}

	public static String getAppLockerWhiteListDBURL() {
		return buildUrl("appLockerWhiteListDB", true);
	}

	public static String getAppLockerWhiteListDBURLAuto() {
		return buildUrl("appLockerWhiteListDBAuto", true);
	}

	public static String getAppWhiteListDbURL() {
		return buildUrl("AppWhiteListDB", true);
	}

	public static String getAppWhiteListDbURLAuto() {
		return buildUrl("AppWhiteListDBAuto", true);
	}

	public static String getAttackerInfoURL() {
		return buildUrl("attackerInfo", true);
	}

	public static String getCdnServerURL() {
		return buildUrl("CdnServer", true);
	}

	public static String getCloudServer() {
		return buildUrl("CloudServer", true);
	}

	public static String getConfigureXml() {
		return buildUrl("configure_xml", true);
	}

	public static String getConfigureXmlAuto() {
		return buildUrl("configure_xml_auto", true);
	}

	/**
	 * With inApp true, the language is "ko" whatever the device locale, unless test mode is on,
	 * where getLocal(true) gives "test". With inApp false it follows buildUrl and uses the device
	 * language. getDBUpdateCdnURL, getDexDBAutoURL and getDexDBURL follow the same rule.
	 */
	public static String getDBUpdateCdnAutoURL(boolean inApp) {
		if (inApp) {
			return getUrl("DBUpdateCDNAuto", testMode ? getLocal(true) : "ko", packageName);
		} else {
			return buildUrl("DBUpdateCDNAuto", true);
		}
	}

	public static String getDBUpdateCdnURL(boolean inApp) {
		if (inApp) {
			return getUrl("DBUpdateCDN", testMode ? getLocal(true) : "ko", packageName);
		} else {
			return buildUrl("DBUpdateCDN", true);
		}
	}

	public static String getDexDBAutoURL(boolean inApp) {
		if (inApp) {
			return getUrl("dexDBAuto", testMode ? getLocal(true) : "ko", packageName);
		} else {
			return buildUrl("dexDBAuto", true);
		}
	}

	public static String getDexDBURL(boolean inApp) {
		if (inApp) {
			return getUrl("dexDB", testMode ? getLocal(true) : "ko", packageName);
		} else {
			return buildUrl("dexDB", true);
		}
	}

	public static String getFileCleanDBURL() {
		return buildUrl("fileClean", true);
	}

	public static String getFileCleanDBURLAuto() {
		return buildUrl("fileCleanAuto", true);
	}

	public static String getForceUpdateURL() {
		return buildUrl("force_update", true);
	}

	public static String getHelpBoardURL() {
		return buildUrl("helpBoard", true);
	}

	public static String getLicenseURL() {
		return buildUrl("license", true);
	}

	public static String getMemoryCleanDBURL() {
		return buildUrl("memoryClean", true);
	}

	public static String getMemoryCleanDBURLAuto() {
		return buildUrl("memoryCleanAuto", true);
	}

	public static String getPackageSafeScoreURL() {
		return buildUrl("packageInfo", true);
	}

	/**
	 * Passes false, so the device language is used even in test mode.
	 */
	public static String getPremiumURL() {
		return buildUrl("premium", false);
	}

	public static String getRepackageURL() {
		return buildUrl("repackage", true);
	}

	public static String getSdkLicenseURL() {
		return buildUrl("sdk_license", true);
	}

	public static String getSdkLicenseXmlURL() {
		return buildUrl("sdk_license_xml", true);
	}

	public static String getSecurityNoticeBoard() {
		return buildUrl("securityNoticeBoard", true);
	}

	public static String getSecurityNoticeHeader() {
		return buildUrl("securityNoticeHeader", true);
	}

	public static String getSelvezaAnalysisURL() {
		return buildUrl("selveza_analysis", true);
	}

	public static String getSelvezaBlackURL() {
		return buildUrl("selvezaBlack", true);
	}

	/**
	 * Passing testMode has the same effect as passing true, because getLocal already requires
	 * testMode.
	 */
	public static String getSelvezaCdnURL() {
		return buildUrl("selvezaCDN", testMode);
	}

	public static String getSelvezaURL() {
		return buildUrl("selveza", true);
	}

	public static String getStringIssueDBURL() {
		return buildUrl("stringIssue", true);
	}

	public static String getStringIssueDBURLAuto() {
		return buildUrl("stringIssueAuto", true);
	}

	/**
	 * Always asks for the "test" language, whatever testMode is.
	 */
	public static String getTestRepackageURL() {
		return getUrl("repackage", "test", packageName);
	}

	public static String getUpdateDBInfomationAutoURL(boolean inApp) {
		return buildUrl("DBUpdateInfoAuto", true);
	}

	public static String getUpdateDBInfomationURL(boolean inApp) {
		return buildUrl("DBUpdateInfo", true);
	}

	public static String getUpdateInfoURL() {
		return buildUrl("updateInfo", true);
	}

	/**
	 * Like getPremiumURL, this route never uses the test language.
	 */
	public static String getWebViewLandURL() {
		return buildUrl("WebViewLand", false);
	}

	/**
	 * The library is loaded only until one load succeeds, and later calls just refresh packageName
	 * and testMode. context must not be null even when the library is already loaded, because
	 * getPackageName is called on it.
	 */
	public static void init(Context context, boolean isTestMode) {
		if(!libraryLoaded) {
			try {
				System.loadLibrary("SourceWrapper");
				libraryLoaded = true;
			} catch(Exception | UnsatisfiedLinkError e) {
				// Fall back to loading the library directly from the app's lib directory
				fallback: {
					if (context == null) break fallback;
					final File packageFilesDirectory = context.getFilesDir();
					if (packageFilesDirectory == null) break fallback;
					final File applicationBaseDirectory = packageFilesDirectory.getParentFile();
					if (applicationBaseDirectory == null) break fallback;
					final File nativeLibraryFile = new File(applicationBaseDirectory, "/lib/libSourceWrapper.so");

					if (nativeLibraryFile.exists()) {
						Runtime.getRuntime().load(nativeLibraryFile.getAbsolutePath());
						libraryLoaded = true;
					}
				}
			}
		}

		// Fails fast so no URL getter runs against an unlinked native method.
		if(!libraryLoaded) throw new RuntimeException("Fail to SourceWrapper jni");

		packageName = context.getPackageName();
		testMode = isTestMode;
	}
}
