/*
 * Models one XML extension element as a tree: a name, trimmed attributes in document order, an
 * optional text value, and nested children of the same type. The companion parser builds the tree
 * recursively from an XmlPullParser positioned on the element's start tag. The Parcelable code
 * flattens and rebuilds the tree depth-first in matching order, and toString turns it back into
 * XML markup.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Extension
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import util.safeTrim
import xml.XmlElementParser

/**
 * Instances built by the parser have a null value whenever child is non-empty.
 */
data class ExtensionImpl(
    override val name: String,
    override val value: String?,
    override val attributes: Map<String, String>,
    override val child: List<ExtensionImpl>
) : Extension {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the name and value, then the attribute count followed by key/value pairs, then the
     * child count and each child recursively. createFromParcel reads in exactly this order, so the
     * two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
        out.writeInt(attributes.size)
        attributes.forEach { (key, value) ->
            out.writeString(key)
            out.writeString(value)
        }
        out.writeInt(child.size)
        child.forEach { childExt ->
            childExt.writeToParcel(out, flags)
        }
    }

    @Suppress("UNUSED")
    class ExtensionCreator : Parcelable.Creator<ExtensionImpl> {

        override fun createFromParcel(parcel: Parcel): ExtensionImpl {
            val name = parcel.readString()!!
            val textValue = parcel.readString()
            val count = parcel.readInt()
            // Sized from the written count, and LinkedHashMap keeps the attributes in the order
            // they were written.
            val attributes = LinkedHashMap<String, String>(count)
            for (i in 0 until count) {
                attributes[parcel.readString()!!] = parcel.readString()!!
            }
            val childCount = parcel.readInt()
            val child = ArrayList<ExtensionImpl>(childCount)
            for (i in 0 until childCount) {
                // Nested children are rebuilt through the same creator, mirroring the recursive
                // write.
                child.add(CREATOR.createFromParcel(parcel))
            }
            return ExtensionImpl(
                name = name,
                value = textValue,
                attributes = attributes,
                child = child
            )
        }

        override fun newArray(size: Int): Array<ExtensionImpl?> {
            return arrayOfNulls(size)
        }
    }

    // Serializes the extension back to XML; text content is wrapped in CDATA.
    override fun toString(): String {
        // The ampersand is replaced first so the entities added by the later replacements are not
        // escaped again; for example, x&"y becomes x&amp;&quot;y.
        val attr = attributes.map { (key, value) -> "$key=\"${value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")}\"" }.joinToString(" ")
        // Children take precedence over text, and a null value gives empty content.
        val content = if (child.isNotEmpty()) {
            child.joinToString("") { extension -> extension.toString() }
        } else {
            value?.let { "<![CDATA[$it]]>" } ?: ""
        }
        val tag = if (attr.isNotBlank()) {
            listOf(name, attr).joinToString(" ")
        } else {
            name
        }
        // For example, name Ext with no attributes, no children and a null value gives <Ext/>,
        // while value v gives <Ext><![CDATA[v]]></Ext>.
        return if (content.isNotBlank()) {
            "<$tag>$content</$name>"
        } else {
            "<$tag/>"
        }
    }

    companion object : XmlElementParser {

        @JvmField
        val CREATOR: Parcelable.Creator<ExtensionImpl> = ExtensionCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): ExtensionImpl {
            val name = xpp.name
            val attributes = LinkedHashMap<String, String>()
            val child = ArrayList<ExtensionImpl>()
            var textValue: String? = null

            val count = xpp.attributeCount
            for (i in 0 until count) {
                val attrName = xpp.getAttributeName(i)
                val attrValue = xpp.getAttributeValue(i).trim()
                attributes[attrName] = attrValue
            }
            var hasChild = false
            // The recursive call consumes each nested start tag up to its own end tag, so the
            // END_TAG that stops this loop belongs to this element.
            while (xpp.next() != XmlPullParser.END_TAG) {
                // Running out of input before the closing tag is reported as malformed XML.
                if (xpp.eventType == XmlPullParser.END_DOCUMENT) {
                    throw XmlPullParserException("XML END tag is missing.")
                }
                if (xpp.eventType == XmlPullParser.START_TAG) {
                    val ext = createFromXmlPullParser(xpp)
                    child.add(ext)
                    hasChild = true
                } else if (xpp.eventType == XmlPullParser.TEXT) {
                    // Each text event overwrites the previous one, so only the last text segment
                    // is kept.
                    textValue = xpp.text.safeTrim()
                }
            }
            // Elements with child elements keep no text value.
            if (hasChild) {
                textValue = null
            }
            return ExtensionImpl(
                name = name,
                value = textValue,
                attributes = attributes,
                child = child
            )
        }
    }
}
