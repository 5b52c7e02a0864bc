// Stand-in for the NAVER ads video SDK's raw VAST model contract (Mezzanine), which the tree's MezzanineImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import ads.vast.model.DeliveryType
import ads.vast.model.MediaType

interface Mezzanine : Parcelable {
    val delivery: DeliveryType
    val type: String
    val width: Int
    val height: Int
    val codec: String?
    val id: String?
    val fileSize: Int?
    val mediaType: MediaType
    val uri: String?
}
