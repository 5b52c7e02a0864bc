// Stand-in for the NAVER ads video SDK's raw VAST model contract (Category), which the tree's CategoryImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface Category : Parcelable {
    val authority: String
    val categoryCode: String?
}
