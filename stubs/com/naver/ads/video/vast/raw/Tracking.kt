// Stand-in for the NAVER ads video SDK's raw VAST model contract (Tracking), which the tree's TrackingImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import ads.vast.model.TrackingEvent

interface Tracking : Parcelable {
    val event: TrackingEvent
    val offset: String?
    val url: String
}
