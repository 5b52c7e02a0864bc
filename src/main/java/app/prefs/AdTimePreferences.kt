/*
 * Declares one object of long-valued settings stored under the name AdvertisementPref. Every
 * property is read and written through PrefBase's longDelegator and starts at 0.
 */
package app.prefs

import app.prefs.base.PrefBase

object AdTimePreferences : PrefBase() {

    private val prefName = "AdvertisementPref"
    override val name get() = prefName


    /**
     * Each time property below follows this pattern, so adding a placement takes one more
     * longDelegator(0) line.
     */
    var quaneViaRewardedAdTime by longDelegator(0)

    var dalteNiaRewardedAdTime by longDelegator(0)

    var antivirusInterstitialAdTime by longDelegator(0)

    var valreLixMainInterstitialAdTime by longDelegator(0)

    var imageComparisonInterstitialAdTime by longDelegator(0)

    var draleNoInterstitialAdTime by longDelegator(0)

    var fileCleanInterstitialAdTime by longDelegator(0)

    var storageInfoInterstitialAdTime by longDelegator(0)

    var antivirusCoupangAdTime by longDelegator(0)

    var valreLixMainCoupangAdTime by longDelegator(0)

    var alyacAdFreeDialogTime by longDelegator(0)
}
