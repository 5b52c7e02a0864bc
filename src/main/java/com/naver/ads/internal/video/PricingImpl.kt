/*
 * Represents a pricing element with required model and currency attributes and an optional price
 * taken from the element's text. The companion builds it from an XmlPullParser, and it is carried
 * across Parcels in the order model, currency, price.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Pricing
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.common.util.Preconditions
import xml.XmlElementParser

internal data class PricingImpl(
    override val model: String,
    override val currency: String,
    override val price: String?,
) : Pricing {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(model)
        parcel.writeString(currency)
        parcel.writeString(price)
    }

    internal class PricingParcelCreator : Parcelable.Creator<PricingImpl> {
        override fun createFromParcel(parcel: Parcel): PricingImpl {
            // requireNotNull throws IllegalArgumentException if model or currency comes back null,
            // keeping both non-null as the constructor demands. A null price is accepted.
            return PricingImpl(
                model = requireNotNull(parcel.readString()),
                currency = requireNotNull(parcel.readString()),
                price = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PricingImpl?> {
            return arrayOfNulls(size)
        }
    }

    internal companion object : XmlElementParser {
        const val MODEL_ATTR = "model"
        const val CURRENCY_ATTR = "currency"

        @JvmField
        val CREATOR: Parcelable.Creator<PricingImpl> =
            PricingParcelCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): PricingImpl {
            return PricingImpl(
                model = Preconditions.checkNotNull(
                    getStringAttributeValue(xpp, MODEL_ATTR),
                    "model is required attribute.",
                ),
                currency = Preconditions.checkNotNull(
                    getStringAttributeValue(xpp, CURRENCY_ATTR),
                    "currency is required attribute.",
                ),
                price = getContent(xpp),
            )
        }
    }
}
