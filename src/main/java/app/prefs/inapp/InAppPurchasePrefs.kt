/*
 * Keeps purchase-related settings as properties of one object, each backed by a private delegate
 * built by a PrefBase helper with its own default value.
 */
package app.prefs.inapp

import app.prefs.base.PrefBase

object InAppPurchasePrefs : PrefBase() {

    /**
     * This value is what the name override returns.
     */
    private const val prefName = "InAppPurchasePref"
    private val obfuscatedAccountIdDelegate = stringDelegator("")
    private val inAppAdFreePurchaseDelegate = booleanDelegator(false)
    private val inAppAdFreeOrderNumberDelegate = stringDelegator("")
    private val adFreeObfuscatedAccountIdDelegate = stringDelegator("")
    private val adFreeAlyacPurchaseDelegate = booleanDelegator(false)
    private val adFreeAlyacOrderNumberDelegate = stringDelegator("")
    /**
     * Defaults to 0L, so an unset value reads as zero milliseconds.
     */
    private val testAdFreeAlyacValidMillisDelegate = longDelegator(0L)

    override val name: String
        get() = prefName

    var obfuscatedAccountId by obfuscatedAccountIdDelegate

    var inAppAdFreePurchase by inAppAdFreePurchaseDelegate

    // 인앱 결제 주문 번호
    var inAppAdFreeOrderNumber by inAppAdFreeOrderNumberDelegate

    var adFreeObfuscatedAccountId by adFreeObfuscatedAccountIdDelegate

    // 광고 제거 구매 여부
    var adFreeAlyacPurchase by adFreeAlyacPurchaseDelegate

    // 광고 제거 구매 주문 번호
    var adFreeAlyacOrderNumber by adFreeAlyacOrderNumberDelegate

    // 광고 제거 테스트 유효 기간 (밀리초)
    var testAdFreeAlyacValidMillis by testAdFreeAlyacValidMillisDelegate
}
