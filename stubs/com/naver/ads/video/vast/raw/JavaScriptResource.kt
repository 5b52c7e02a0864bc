// Stand-in for the NAVER ads video SDK's raw VAST model contract (JavaScriptResource), which the tree's JavaScriptResourceImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface JavaScriptResource : Parcelable {
    val apiFramework: String
    val browserOptional: Boolean
    val uri: String?
}
