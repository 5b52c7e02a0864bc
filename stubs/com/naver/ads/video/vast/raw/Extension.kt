// Stand-in for the NAVER ads video SDK's raw VAST model contract (Extension), which the tree's ExtensionImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface Extension : Parcelable {
    val name: String
    val value: String?
    val attributes: Map<String, String>
    val child: List<Extension>
}
