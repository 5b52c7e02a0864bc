/*
 * Holds a VAST Category element, made of a required authority attribute and optional code text,
 * parsed from an XmlPullParser or restored from a Parcel. The constructor types authority as
 * non-null, so every written instance carries one, which is why the creator reads it back with !!.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import app.common.util.Preconditions
import com.naver.ads.video.vast.raw.Category
import org.xmlpull.v1.XmlPullParser
import xml.XmlElementParser

internal data class CategoryImpl(
    override val authority: String,
    override val categoryCode: String?
) : Category {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is authority then categoryCode, matching the two positional reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authority)
        out.writeString(categoryCode)
    }

    companion object : XmlElementParser {

        const val AUTHORITY_ATTRIBUTE = "authority"

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryImpl> = CategoryParcelCreator()

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): CategoryImpl {
            val authority = getStringAttributeValue(xpp, AUTHORITY_ATTRIBUTE)
            val categoryCode = getContent(xpp)
            // checkNotNull is given the message "authority is required element." for a missing
            // attribute, so no CategoryImpl is built with a null authority.
            return CategoryImpl(
                Preconditions.checkNotNull(authority, AUTHORITY_ATTRIBUTE + " is required element."),
                categoryCode
            )
        }
    }

    private class CategoryParcelCreator : Parcelable.Creator<CategoryImpl> {
        override fun createFromParcel(parcel: Parcel): CategoryImpl {
            return CategoryImpl(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CategoryImpl?> {
            return arrayOfNulls(size)
        }
    }
}
