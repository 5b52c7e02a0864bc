// Stand-in for the NAVER ads video SDK's raw VAST model contract (AdSystem), which the tree's AdSystemImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface AdSystem : Parcelable {
    val version: String?
    val adServerName: String?
}
