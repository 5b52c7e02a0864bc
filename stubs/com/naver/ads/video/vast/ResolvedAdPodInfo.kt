// Stand-in for the NAVER ads video SDK, which Maven Central doesn't serve: where an ad stands in its pod (a name the in-tree copy lacks).
package com.naver.ads.video.vast

import android.os.Parcelable

interface ResolvedAdPodInfo : Parcelable {
    /** 1-based position of the ad in its pod. */
    val adPosition: Int
    val totalAds: Int
    val timeOffsetMillis: Long
}
