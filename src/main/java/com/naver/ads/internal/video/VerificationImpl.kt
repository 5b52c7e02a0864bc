/*
 * Models a VAST Verification element, made of a required vendor, an optional JavaScript resource,
 * the verificationNotExecuted tracking URL and the verification parameters text.
 * createFromXmlPullParser reads the vendor attribute first. It then walks the child elements, with
 * a nested pass inside TrackingEvents, and builds the object once the children are consumed.
 * writeToParcel and VerificationParcelCreator share a fixed field order in which a 0 or 1 presence
 * flag comes before the resource.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import app.common.util.Preconditions
import app.common.util.ValueDelegate
import com.naver.ads.video.vast.raw.Verification
import org.xmlpull.v1.XmlPullParser
import xml.XmlElementParser

internal data class VerificationImpl(
    override val vendor: String,
    override val javaScriptResource: JavaScriptResourceImpl?,
    override val verificationNotExecutedUrl: String?,
    override val verificationParameters: String?
) : Verification {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendor)
        // The 0 or 1 marker tells the reader whether to call JavaScriptResourceImpl.CREATOR, and
        // the nested resource's fields follow inline in the same parcel.
        when {
            javaScriptResource == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                javaScriptResource.writeToParcel(out, flags)
            }
        }

        out.writeString(verificationNotExecutedUrl)
        out.writeString(verificationParameters)
    }

    companion object : XmlElementParser {

        const val VENDOR_ATTRIBUTE = "vendor"

        const val JAVASCRIPT_RESOURCE_ELEMENT = "JavaScriptResource"

        const val TRACKING_EVENTS_ELEMENT = "TrackingEvents"

        const val TRACKING_ELEMENT = "Tracking"

        const val VERIFICATION_PARAMETERS_ELEMENT = "VerificationParameters"

        const val EVENT_ATTRIBUTE = "event"

        internal const val VERIFICATION_NOT_EXECUTED_EVENT = "verificationNotExecuted"

        @JvmField
        val CREATOR: Parcelable.Creator<VerificationImpl> =
            VerificationParcelCreator()

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): VerificationImpl {
            val vendor = getStringAttributeValue(xpp, VENDOR_ATTRIBUTE)

            // These locals are delegated to ValueDelegate so the handler lambdas passed to
            // parseElements can assign them, and they are read after parsing ends.
            var javaScriptResource: JavaScriptResourceImpl? by ValueDelegate()
            var verificationNotExecutedUrl: String? by ValueDelegate()
            var verificationParameters: String? by ValueDelegate()
            parseElements(xpp,
                JAVASCRIPT_RESOURCE_ELEMENT to {
                    javaScriptResource = JavaScriptResourceImpl.createFromXmlPullParser(
                        xpp
                    )
                },
                TRACKING_EVENTS_ELEMENT to {
                    // Each matching Tracking entry assigns the URL again, so a later
                    // verificationNotExecuted entry replaces an earlier one.
                    parseElements(xpp,
                        TRACKING_ELEMENT to {
                            // Only the verificationNotExecuted tracking URL is kept; other events are skipped.
                            val event = getStringAttributeValue(xpp, EVENT_ATTRIBUTE)
                            when {
                                // The match ignores case, so "VerificationNotExecuted" also
                                // matches, while a null event attribute compares unequal and is
                                // skipped.
                                VERIFICATION_NOT_EXECUTED_EVENT.equals(event, true) -> {
                                    verificationNotExecutedUrl = getContent(xpp)
                                }
                                else -> {
                                    skip(xpp)
                                }
                            }
                        }
                    )
                },
                VERIFICATION_PARAMETERS_ELEMENT to {
                    verificationParameters = getContent(xpp)
                }
            )
            // Vendor is checked only after all the children have been parsed, not when the
            // attribute is read.
            return VerificationImpl(
                Preconditions.checkNotNull(vendor, VENDOR_ATTRIBUTE + " is required attribute."),
                javaScriptResource,
                verificationNotExecutedUrl,
                verificationParameters
            )
        }
    }

   private class VerificationParcelCreator : Parcelable.Creator<VerificationImpl> {
        override fun createFromParcel(parcel: Parcel): VerificationImpl {
            return VerificationImpl(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    JavaScriptResourceImpl.CREATOR.createFromParcel(
                        parcel
                    )
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VerificationImpl?> {
            return arrayOfNulls(size)
        }
    }
}
