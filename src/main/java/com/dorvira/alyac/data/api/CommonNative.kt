/*
 * Declares native string getters chosen by a test flag; the companion init loads CommonNative
 * first.
 */
package com.dorvira.alyac.data.api

class CommonNative {

    external fun getApiData(isTest: Boolean) : String
    external fun getNaverClientId(isTest: Boolean) : String
    external fun getNaverClientSecret(isTest: Boolean) : String

    companion object {
        init {
            System.loadLibrary("CommonNative")
        }
    }
}
