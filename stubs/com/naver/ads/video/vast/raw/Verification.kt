// Stand-in for the NAVER ads video SDK's raw VAST model contract (Verification), which the tree's VerificationImpl implements.
package com.naver.ads.video.vast.raw

import android.os.Parcelable

interface Verification : Parcelable {
    val vendor: String
    val javaScriptResource: JavaScriptResource?
    val verificationNotExecutedUrl: String?
    val verificationParameters: String?
}
