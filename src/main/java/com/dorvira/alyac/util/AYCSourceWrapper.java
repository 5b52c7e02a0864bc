/*
 * Builds endpoint URL strings by handing a key, a language or target code and the app's package
 * name to the native getUrl. The static block loads the CSourceWrapper library when the class is
 * first used. init must run before any getter, or packageName is still null when it is passed on.
 * Most getters go through getUrlFor, where testMode and a per-getter flag choose the language
 * code.
 */
package com.dorvira.alyac.util;

import android.content.Context;

import java.util.Locale;

public class AYCSourceWrapper {
    private static String packageName = null;
    private static boolean testMode = false;

    public static native byte[] dummy(byte[] data);

    public static String getPackageInfo() {
        return getUrlFor("packageInfo", true);
    }

    /**
     * With testMode on and isLocalizeForbidden true the code is "test"; otherwise it is the device
     * language, such as "en". Of the getUrlFor callers, only getSelvezaCdnUrl passes false, so it
     * uses the device language even in test mode.
     */
    private static String getUrlFor(String type, boolean isLocalizeForbidden) {
        String languageCode = getLanguageCode(isLocalizeForbidden);
        return getUrl(type, languageCode, packageName);
    }

    /**
     * With localization false the result follows getUrlFor: "test" in test mode, otherwise the
     * device language, such as "fr".
     */
    public static String getDexDbUrl(boolean localization) {
        if (localization) {
            String key = "dexDB";
            // outside test mode the localized URL is always the Korean one
            String languageCode = testMode ? getLanguageCode(true) : "ko";
            return getUrl(key, languageCode, packageName);
        }
        String type = "dexDB";
        return getUrlFor(type, true);
    }

    /**
     * Both fields are static, so a later call overwrites the package name and mode for every
     * getter.
     */
    public static void init(Context context, boolean testMode) {
        packageName = context.getPackageName();
        AYCSourceWrapper.testMode = testMode;
    }

    public static String getSelvezaUrl() {
        return getUrlFor("selveza", true);
    }

    public static String getDbUpdateCdnUrl(boolean localization) {
        if (localization) {
            String key = "DBUpdateCDN";
            String languageCode = testMode ? getLanguageCode(true) : "ko";
            return getUrl(key, languageCode, packageName);
        }
        String type = "DBUpdateCDN";
        return getUrlFor(type, true);
    }

    public static String getRepackageUrl() {
        return getUrlFor("repackage", true);
    }

    /**
     * Both conditions must hold for "test"; otherwise Locale.getDefault() gives the language, read
     * anew on each call.
     */
    private static String getLanguageCode(boolean isLocalizeForbidden) {
        return testMode && isLocalizeForbidden?"test":Locale.getDefault().getLanguage();
    }

    public static String getPremiumUrl() {
        return getUrlFor("premium", true);
    }

    public static String getUpdateAlertUrl() {
        return getUrlFor("updateAlert", true);
    }

    public static String getDbUpdateInfoUrl() {
        return getUrlFor("DBUpdateInfo", true);
    }

    public static String getAppInfoUrl() {
        return getUrlFor("appInfo", true);
    }

    private static native String getUrl(String type, String languageCode, String packageName);

    public static String getAttackerInfoUrl() {
        return getUrlFor("attackerInfo", true);
    }

    public static String getSelvezaBlackUrl() {
        return getUrlFor("selvezaBlack", true);
    }

    public static String getSelvezaCdnUrl() {
        return getUrlFor("selvezaCDN", false);
    }

    /**
     * Passes "aws_test" or "aws" in the language-code position, so this URL never depends on the
     * device locale.
     */
    public static String getAppWhiteListDbUrl() {
        String key = "AppWhiteListDB";
        String target = testMode?"aws_test":"aws";
        String pkg = packageName;
        return getUrl(key, target, pkg);
    }

    static {
        // If the library cannot be loaded, UnsatisfiedLinkError is thrown and the class fails to
        // initialize, taking every getter with it.
        System.loadLibrary("CSourceWrapper");
    }
}
