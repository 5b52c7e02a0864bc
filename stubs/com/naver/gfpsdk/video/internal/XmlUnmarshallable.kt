// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: what an XML-parsed (VAST) type implements, with the pull-parser helpers its parsers call (a name the in-tree copy lacks).
package com.naver.gfpsdk.video.internal

import org.xmlpull.v1.XmlPullParser

interface XmlUnmarshallable<T> {
    fun createFromXmlPullParser(xpp: XmlPullParser): T

    /**
     * Walks the children of the element the parser is on. A child whose name is a key runs its
     * block; any other child is skipped. The parser ends on the element's end tag.
     */
    fun parseElements(xpp: XmlPullParser, vararg handlers: Pair<String, () -> Unit>) {
        if (xpp.eventType != XmlPullParser.START_TAG) return
        val blocks = handlers.toMap()
        val depth = xpp.depth
        while (true) {
            val event = xpp.next()
            if (event == XmlPullParser.END_DOCUMENT) return
            if (event == XmlPullParser.END_TAG && xpp.depth == depth) return
            if (event != XmlPullParser.START_TAG) continue
            val childDepth = xpp.depth
            blocks[xpp.name]?.invoke()
            // Whatever the block left unread of the child is skipped.
            while (!(xpp.eventType == XmlPullParser.END_TAG && xpp.depth == childDepth)) {
                if (xpp.next() == XmlPullParser.END_DOCUMENT) return
            }
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("parseElementsOf")
    fun XmlPullParser.parseElements(vararg handlers: Pair<String, () -> Unit>) = parseElements(this, *handlers)

    fun parseChildren(xpp: XmlPullParser, vararg handlers: Pair<String, () -> Unit>) = parseElements(xpp, *handlers)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("parseChildrenOf")
    fun XmlPullParser.parseChildren(vararg handlers: Pair<String, () -> Unit>) = parseElements(this, *handlers)

    /** The element's text, trimmed; "" when it has none. The parser ends on the element's end tag. */
    fun readText(xpp: XmlPullParser): String {
        if (xpp.eventType != XmlPullParser.START_TAG) return ""
        val depth = xpp.depth
        val text = StringBuilder()
        while (true) {
            val event = xpp.next()
            if (event == XmlPullParser.END_DOCUMENT) break
            if (event == XmlPullParser.END_TAG && xpp.depth == depth) break
            if (event == XmlPullParser.TEXT && xpp.depth == depth) text.append(xpp.text)
        }
        return text.toString().trim()
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("readTextOf")
    fun XmlPullParser.readText(): String = readText(this)

    /** The element's text, or null when it has none. */
    fun getContent(xpp: XmlPullParser): String? = readText(xpp).takeIf { it.isNotEmpty() }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getContentOf")
    fun XmlPullParser.getContent(): String? = getContent(this)

    fun XmlPullParser.nextPrimitiveXmlText(): String? = getContent(this)

    fun getAttribute(xpp: XmlPullParser, name: String): String? = xpp.getAttributeValue(null, name)

    fun getStringAttributeValue(xpp: XmlPullParser, name: String): String? = getAttribute(xpp, name)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getStringAttributeValueOf")
    fun XmlPullParser.getStringAttributeValue(name: String): String? = getAttribute(this, name)

    fun getIntegerAttributeValue(xpp: XmlPullParser, name: String): Int? = getAttribute(xpp, name)?.trim()?.toIntOrNull()

    fun getBooleanAttributeValue(xpp: XmlPullParser, name: String): Boolean? =
        when (getAttribute(xpp, name)?.trim()?.lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> null
        }

    // The same helpers under the other names its parsers call them by.

    fun XmlPullParser.readChildren(vararg handlers: Pair<String, () -> Unit>) = parseElements(this, *handlers)

    fun XmlPullParser.requireChildTags(vararg handlers: Pair<String, () -> Unit>) = parseElements(this, *handlers)

    fun getText(xpp: XmlPullParser): String? = getContent(xpp)

    fun XmlPullParser.readTextOrNull(): String? = getContent(this)

    fun getString(xpp: XmlPullParser, name: String, defaultValue: String): String = getAttribute(xpp, name) ?: defaultValue

    fun readStringOrNull(xpp: XmlPullParser, name: String): String? = getAttribute(xpp, name)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("readStringOrNullOf")
    fun XmlPullParser.readStringOrNull(name: String): String? = getAttribute(this, name)

    fun XmlPullParser.readAttributeOrNull(name: String): String? = getAttribute(this, name)

    fun XmlPullParser.readAttribute(name: String): String? = getAttribute(this, name)

    fun XmlPullParser.readIntegerOrNull(name: String): Int? = getIntegerAttributeValue(this, name)

    fun XmlPullParser.readInteger(name: String): Int? = getIntegerAttributeValue(this, name)

    fun getBooleanOrNull(xpp: XmlPullParser, name: String): Boolean? = getBooleanAttributeValue(xpp, name)

    fun XmlPullParser.readBoolean(name: String, defaultValue: Boolean): Boolean = getBooleanAttributeValue(this, name) ?: defaultValue

    fun getIntAttributeValue(xpp: XmlPullParser, name: String, defaultValue: Int): Int =
        getIntegerAttributeValue(xpp, name) ?: defaultValue

    fun XmlPullParser.readNullableString(name: String): String? = getAttribute(this, name)

    fun XmlPullParser.readNullableBoolean(name: String): Boolean? = getBooleanAttributeValue(this, name)

    fun XmlPullParser.readBooleanOrNull(name: String): Boolean? = getBooleanAttributeValue(this, name)

    /** Skips the element the parser is on, with all its children; the parser ends on its end tag. */
    fun XmlPullParser.skip() {
        if (eventType != XmlPullParser.START_TAG) return
        var depth = 1
        while (depth != 0) {
            when (next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_DOCUMENT -> return
            }
        }
    }

    fun readIntOrNull(xpp: XmlPullParser, name: String): Int? = getIntegerAttributeValue(xpp, name)
}
