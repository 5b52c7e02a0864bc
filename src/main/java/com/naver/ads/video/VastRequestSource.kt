/*
 * Carries the input for a video ads request as either a Uri or a raw XML string, in a sealed
 * hierarchy so that callers can match on it exhaustively. Each subclass is Parcelable: it writes
 * its single field and reads it back through its CREATOR.
 */
package com.naver.ads.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

public sealed class VastRequestSource : VideoAdsRequestSource() {

    public data class UriSource(
        val uri: Uri
    ) : VastRequestSource() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
        }

        companion object CREATOR : Parcelable.Creator<UriSource> {
            /**
             * The Uri is read with this class's own class loader. The non-null assertion throws if
             * the parcel held null.
             */
            override fun createFromParcel(parcel: Parcel) =
                UriSource(parcel.readParcelable(UriSource::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<UriSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    public data class XmlSource(
        val xml: String
    ) : VastRequestSource() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(xml)
        }

        companion object CREATOR : Parcelable.Creator<XmlSource> {
            /**
             * readString returns null for a null entry, in which case the non-null assertion
             * throws.
             */
            override fun createFromParcel(parcel: Parcel) =
                XmlSource(parcel.readString()!!)

            override fun newArray(size: Int): Array<XmlSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
