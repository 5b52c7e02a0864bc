/*
 * A closed set of parcelable sources that a video ad request can use.
 */
package com.naver.ads.video

import android.os.Parcelable

sealed class VideoAdsRequestSource : Parcelable
