/*
 * Exposes endpoint URLs and OAuth client identifiers that come from native code through two
 * external functions, getUrls and getOAuthId. Each URL property is a computed getter, so every
 * read calls into native code again with a fixed key, a null type and isDebug false. A null result
 * becomes an empty string. The two flags are plain mutable static fields with no logic in this
 * class.
 */
package com.dorvira.alyac.oauth

internal class NativeWrapper {
    companion object {
        @JvmField
        var nativeLibLoaded = false
        @JvmField
        var nativeInitialized = false

        /**
         * Not cached, so each access repeats the native lookup; an empty string means the native
         * side returned null.
         */
        val tokenRefreshUrl: String
            get() = getUrls("tokenRefresh", null, false).orEmpty()

        val logoutUrl: String
            get() = getUrls("logout", null, false).orEmpty()

        val withdrawUrl: String
            get() = getUrls("withdraw", null, false).orEmpty()

        val loginUrl: String
            get() = getUrls("login", null, false).orEmpty()

        val signUpUrl: String
            get() = getUrls("signUp", null, false).orEmpty()

        val userUrl: String
            get() = getUrls("user", null, false).orEmpty()

        val baseUrl: String
            get() = getUrls("base", null, false).orEmpty()

        val exist: String
            get() = getUrls("exist", null, false).orEmpty()

        val rewardStatus: String
            get() = getUrls("rewardStatus", null, false).orEmpty()

        val rewardAgreement: String
            get() = getUrls("rewardAgreement", null, false).orEmpty()

        /**
         * The provider key and field key select the value, and a null result becomes an empty
         * string.
         */
        @JvmStatic
        fun getNaverClientID(): String = getOAuthId("naver", "clientId").orEmpty()

        @JvmStatic
        fun getNaverClientSecretID(): String = getOAuthId("naver", "clientSecret").orEmpty()

        @JvmStatic
        fun getGoogleServerTokenID(): String = getOAuthId("google", "serverClientId").orEmpty()

        /**
         * Implemented in native code; calling it before the native library is loaded throws
         * UnsatisfiedLinkError.
         */
        @JvmStatic
        external fun getOAuthId(key : String? , type : String?) : String?

        @JvmStatic
        external fun getUrls(key: String? , type : String? , isDebug : Boolean) : String?
    }
}
