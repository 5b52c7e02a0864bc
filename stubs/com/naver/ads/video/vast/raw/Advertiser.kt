// Stand-in for the NAVER ads video SDK's raw VAST model contract (Advertiser), which the tree's AdvertiserImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface Advertiser : Parcelable {
    val id: String?
    val name: String?
}
