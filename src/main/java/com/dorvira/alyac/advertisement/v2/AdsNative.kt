/*
 * Declares two native functions that return key strings for a chosen account flag; the companion's
 * init loads the native library before any call.
 */
package com.dorvira.alyac.advertisement.v2

class AdsNative {
    external fun getCoupangPartnersAccessKey(isRecoApiAccount: Boolean): String
    external fun getCoupangPartnersSecretKey(isRecoApiAccount: Boolean): String

    companion object {
        init {
            System.loadLibrary("AdsNative")
        }
    }
}
