// Stand-in for the NAVER ads video SDK's raw VAST model contract (ViewableImpression), which the tree's ViewableImpressionImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface ViewableImpression : Parcelable {
    val viewable: List<String>
    val notViewable: List<String>
    val viewUndetermined: List<String>
}
