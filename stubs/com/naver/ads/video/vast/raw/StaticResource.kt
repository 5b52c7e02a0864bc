// Stand-in for the NAVER ads video SDK's raw VAST model contract (StaticResource), which the tree's StaticResourceImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface StaticResource : Parcelable {
    val creativeType: String
    val content: String?
}
