// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: what a publisher hears about one ad.
package com.kakao.adfit.ads

interface AdListener {
    fun onAdLoaded()

    fun onAdClicked()

    fun onAdFailed(errorCode: Int)
}
