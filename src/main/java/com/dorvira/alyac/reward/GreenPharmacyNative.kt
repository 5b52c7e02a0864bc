/*
 * Maps named reward screens and endpoints to URLs and paths by calling into a native library.
 * Callers pass one of the string keys below to getUrl or getUrlPath, and getUrl also passes
 * testMode to the native side. initialize must run before either, since the external functions
 * need the loaded library.
 */
package com.dorvira.alyac.reward

object GreenPharmacyNative {

    /**
     * Lets initialize load the library at most once. It is set before loading, so a failed load is
     * not tried again.
     */
    private var libraryLoaded = false

    const val BADGE = "badge"
    const val DEFAULT_POLICY = "policy"
    const val POLICY = DEFAULT_POLICY
    const val REWARD = "reward"
    const val REWARD_SUB_PAGE = "reward_sub_page"
    const val STAMP_SHOP = "stamp_shop"
    const val MISSION_INFO = "mission_info"
    const val MY_COUPON = "my_coupon"
    const val POINT_INFO = "point_info"
    const val EVENT_BANNER_LIST = "event_banner_list"

    const val EXPIRE_EXPECT = "expire_expect"

    const val DAILY_ALYAC_HISTORY = "daily_alyac_history"

    const val EXCHANGE_ALYAC = "exchage_alyac"

    const val ACCUMULATE_HISTORY = "accumulate_history"

    const val EXCHANGE_RATE = "exchage_rate"

    const val EXCHANGE_STAMP = "exchage_stamp"

    /**
     * Read on every getUrl call, so a change applies to later URLs without reinitializing.
     */
    var testMode: Boolean = false

    fun getUrl(target: String) = getUrl(target, testMode)

    private external fun getUrl(target: String, isTest: Boolean): String

    fun getUrlPath(target: String) = getPath(target)

    private external fun getPath(target: String): String

    fun initialize() {
        if (libraryLoaded.not()) {
            libraryLoaded = true
            System.loadLibrary("GreenPharmacy")
        }
    }
}
