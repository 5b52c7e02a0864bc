/*
 * Builds a Verification from a VAST XML element and carries it across Android Parcels.
 * createFromXmlPullParser reads the vendor attribute, then walks child elements by name:
 * JavaScriptResource, VerificationParameters, and a nested TrackingEvents list of Tracking
 * entries. The result is an immutable value. writeToParcel and
 * VerificationCreator.createFromParcel must use the same field order: vendor, a presence flag with
 * its resource, the not-executed URL, then the parameters.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.gfpsdk.video.internal.XmlUnmarshallable

import app.common.util.ValueDelegate as NullableValueDelegate

import org.xmlpull.v1.XmlPullParser

@Keep
data class Verification(
    val vendor: String?,
    val javaScriptResource: JavaScriptResource?,
    val verificationNotExecutedUrl: String?,
    val verificationParameters: String?
) : Parcelable {

    companion object : XmlUnmarshallable<Verification> {

        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_VERIFICATION_PARAMETERS = "VerificationParameters"
        private const val ELEM_JAVASCRIPT_RESOURCE = "JavaScriptResource"
        private const val ELEM_TRACKING = "Tracking"
        private const val ATTR_EVENT = "event"
        private const val VERIFICATION_NOT_EXECUTED = "verificationNotExecuted"
        private const val ATTR_VENDOR = "vendor"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Verification {
            val vendor = xpp.getStringAttributeValue(ATTR_VENDOR)
            // Each local is set only when its child element is seen. If an element repeats, the
            // later one is assigned again.
            var javaScriptResource: JavaScriptResource? by NullableValueDelegate()
            var verificationNotExecutedUrl: String? by NullableValueDelegate()
            var verificationParameters: String? by NullableValueDelegate()
            xpp.parseElements(
                ELEM_JAVASCRIPT_RESOURCE to {
                    javaScriptResource = JavaScriptResource.createFromXmlPullParser(xpp)
                },
                ELEM_TRACKING_EVENTS to {
                    xpp.parseElements(
                        ELEM_TRACKING to block@{
                            // Only the "verificationNotExecuted" tracking URL is kept; other events are skipped.
                            if (VERIFICATION_NOT_EXECUTED.equals(xpp.getStringAttributeValue(ATTR_EVENT), ignoreCase = true)) {
                                verificationNotExecutedUrl = xpp.getContent()
                                // Returning here leaves only this handler, so skip() runs only for
                                // Tracking elements whose content was not read.
                                return@block
                            }
                            xpp.skip()
                        }
                    )
                },
                ELEM_VERIFICATION_PARAMETERS to {
                    verificationParameters = xpp.getContent()
                }
            )
            return Verification(
                vendor = vendor,
                javaScriptResource = javaScriptResource,
                verificationNotExecutedUrl = verificationNotExecutedUrl,
                verificationParameters = verificationParameters
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Verification> = VerificationCreator()
    }

    class VerificationCreator : Parcelable.Creator<Verification> {
        override fun createFromParcel(parcel: Parcel): Verification {
            return Verification(
                parcel.readString(),
                if (parcel.readInt() != 0) JavaScriptResource.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Verification?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly, including nulls. Only the nested resource needs an explicit
     * presence flag because its own writeToParcel cannot be called on null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vendor)
        if (javaScriptResource != null) {
            parcel.writeInt(1)
            // The resource is written with flags 0, not the caller's flags.
            javaScriptResource.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(verificationNotExecutedUrl)
        parcel.writeString(verificationParameters)
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("Verification(")
            append("vendor=").append(vendor).append(", ")
            append("javaScriptResource=").append(javaScriptResource).append(", ")
            append("verificationNotExecutedUrl=").append(verificationNotExecutedUrl).append(", ")
            append("verificationParameters=").append(verificationParameters).append(")")
        }.toString()
    }
}
