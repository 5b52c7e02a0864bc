// Stand-in for the NAVER ads video SDK's raw VAST model contract (Pricing), which the tree's PricingImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface Pricing : Parcelable {
    val model: String
    val currency: String
    val price: String?
}
