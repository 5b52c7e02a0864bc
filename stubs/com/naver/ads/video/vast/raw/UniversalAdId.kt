// Stand-in for the NAVER ads video SDK's raw VAST model contract (UniversalAdId), which the tree's UniversalAdIdImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface UniversalAdId : Parcelable {
    val idRegistry: String
    val idValue: String
    val value: String
}
