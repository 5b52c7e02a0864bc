/*
 * Exposes strings returned by the native library CommerceNative, which the companion's init loads
 * when the class is first initialized; getUrl takes an isTest flag.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.shopping.request

class CommerceNative {

    external fun getUrl(isTest: Boolean): String

    external fun getMemberLoginInfoPath(): String
    external fun getSpecialExhibitionProductListPath(): String
    external fun setAlyacmPoint(): String
    external fun getAlyacmPointLog(): String
    external fun getBrandProductListPath(): String

    companion object {
        init {
            System.loadLibrary("CommerceNative")
        }
    }
}
