// Stand-in for the NAVER ads video SDK's raw VAST model contract (ClosedCaptionFile), which the tree's ClosedCaptionFileImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface ClosedCaptionFile : Parcelable {
    val type: String?
    val language: String?
    val uri: String?
}
