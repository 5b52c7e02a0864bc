// Stand-in for the NAVER ads video SDK's raw VAST model contract (InteractiveCreativeFile), which the tree's InteractiveCreativeFileImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface InteractiveCreativeFile : Parcelable {
    val type: String?
    val apiFramework: String?
    val variableDuration: Boolean?
    val uri: String?
}
