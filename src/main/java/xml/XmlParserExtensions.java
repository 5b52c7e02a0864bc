/*
 * Default helpers that an XmlPullParser-based parser mixes in to read attributes and walk nested
 * elements. Every attribute getter goes through getStringAttributeValue, which matches names
 * ignoring case and trims the value; the typed getters return null when the attribute is missing
 * or does not parse, and the fallback overloads replace that null. parseElements and skip expect
 * the parser on a START_TAG: parseElements hands each child start tag to a matching
 * name-and-Function0 pair or skips it, and returns on the parent's END_TAG.
 */
package xml;

import kotlin.text.StringsKt;

import java.io.IOException;

import app.common.util.CommonStringUtils;
import app.common.util.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;

// XmlPullParser 처리를 위한 헬퍼 메소드 모음
public interface XmlParserExtensions {

    @Nullable
    default Boolean getBooleanAttributeValue(@NotNull XmlPullParser parser, @NotNull String attributeName)
            throws XmlPullParserException {
        // "true" or "false" in any case, else an integer where only values above zero mean true:
        // "TRUE" gives true, "0" and "-7" give false, "yes" or "1.5" give null.
        String value = getStringAttributeValue(parser, attributeName);
        if (value != null) {
            if (StringsKt.equals("true", value, true)) {
                return Boolean.TRUE;
            }
            if (StringsKt.equals("false", value, true)) {
                return Boolean.FALSE;
            }
            Integer intValue = StringsKt.toIntOrNull(value);
            if (intValue != null) {
                return intValue > 0;
            }
        }
        return null;
    }

    @Nullable
    default String getContent(@NotNull XmlPullParser parser) throws XmlPullParserException, IOException {
        // Advances exactly one event. If it is text, the trimmed text is returned and nextTag
        // moves on, normally to this element's END_TAG; otherwise null is returned and the parser
        // stays on the event just read, such as the END_TAG of an empty element.
        if (parser.next() == XmlPullParser.TEXT) {
            String result = CommonStringUtils.safeTrim(parser.getText());
            parser.nextTag();
            return result;
        }
        return null;
    }

    @Nullable
    default Float getFloatAttributeValue(@NotNull XmlPullParser parser, @NotNull String attributeName)
            throws XmlPullParserException {
        String value = getStringAttributeValue(parser, attributeName);
        if (value == null) {
            return null;
        }
        // "abc" yields null, the same as a missing attribute; "1.5" yields 1.5.
        return StringsKt.toFloatOrNull(value);
    }

    @Nullable
    default Integer getIntegerAttributeValue(@NotNull XmlPullParser parser, @NotNull String attributeName)
            throws XmlPullParserException {
        String value = getStringAttributeValue(parser, attributeName);
        if (value == null) {
            return null;
        }
        // Only whole numbers parse: "12" gives 12, while "12.0" or "abc" give null.
        return StringsKt.toIntOrNull(value);
    }

    @Nullable
    default String getStringAttributeValue(@NotNull XmlPullParser parser, @NotNull String attributeName)
            throws XmlPullParserException {
        int attributeCount = parser.getAttributeCount();
        // The first attribute whose name matches ignoring case wins, so asking for "id" finds
        // "ID", and a later duplicate is not read.
        for (int index = 0; index < attributeCount; index++) {
            if (StringsKt.equals(parser.getAttributeName(index), attributeName, true)) {
                return CommonStringUtils.safeTrim(parser.getAttributeValue(index));
            }
        }
        return null;
    }

    default boolean isEndDocument(@NotNull XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_DOCUMENT;
    }

    default boolean isEndTag(@NotNull XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG;
    }

    default boolean isStartTag(@NotNull XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }

    // 엘리먼트(요소)를 분석한다. (파서의 현재 위치가 START_TAG일 때 사용하도록 한다.)
    default void parseElements(@NotNull XmlPullParser parser, @NotNull Pair... pairs)
            throws XmlPullParserException, IOException {
        // Each pass advances the parser; text between children is ignored. Because handlers and
        // skip consume whole children, the first END_TAG read here is the parent's closing tag, so
        // each handler must leave the parser on its own element's END_TAG or the loop ends early.
        while (parser.next() != XmlPullParser.END_TAG) {
            // Reaching the document end first means an element was never closed.
            if (isEndDocument(parser)) {
                throw new XmlPullParserException("XML END tag is missing.");
            }
            if (isStartTag(parser)) {
                // 태그 이름과 일치하는 핸들러를 찾는다
                Pair handler = null;
                // The pairs are raw: each first item must be a String tag name and each second a
                // Function0, or the casts throw; the first pair matching ignoring case wins.
                for (Pair pair : pairs) {
                    if (StringsKt.equals(parser.getName(), (String) pair.getFirst(), true)) {
                        handler = pair;
                        break;
                    }
                }
                if (handler != null) {
                    // 핸들러 실행
                    ((Function0) handler.getSecond()).invoke();
                } else {
                    skip(parser);
                }
            }
        }
    }

    default void skip(@NotNull XmlPullParser parser) throws XmlPullParserException, IOException {
        // The position check runs before any advance, so a misplaced call leaves the parser where
        // it was.
        Preconditions.checkState(isStartTag(parser), "Can't skip. expected start tag.");
        skipToEndTag(parser);
    }

    default void skipToEndTag(@NotNull XmlPullParser parser) throws XmlPullParserException, IOException {
        // Counts open elements from the current one: started at <a> in <a><b/></a>, depth goes to
        // 2 at <b>, 1 at its end and 0 at </a>, leaving the parser on </a>.
        int depth = 1;
        while (depth != 0) {
            parser.next();
            if (isEndDocument(parser) && depth > 0) {
                throw new XmlPullParserException("XML END tag is missing.");
            }
            if (isStartTag(parser)) {
                depth++;
                continue;
            }
            if (isEndTag(parser)) {
                depth--;
            }
        }
    }

    default float getFloatAttributeValue(@NotNull XmlPullParser parser, @NotNull String attributeName,
            float fallback) throws XmlPullParserException {
        // The fallback covers both a missing and an unparsable value: "abc" with fallback 1.0
        // returns 1.0.
        Float value = getFloatAttributeValue(parser, attributeName);
        if (value == null) {
            return fallback;
        }
        return value;
    }

    default int getIntegerAttributeValue(@NotNull XmlPullParser parser, @NotNull String attributeName,
            int fallback) throws XmlPullParserException {
        Integer value = getIntegerAttributeValue(parser, attributeName);
        if (value == null) {
            return fallback;
        }
        return value;
    }

    @NotNull
    default String getStringAttributeValue(@NotNull XmlPullParser parser, @NotNull String attributeName,
            @NotNull String fallback) throws XmlPullParserException {
        String value = getStringAttributeValue(parser, attributeName);
        if (value == null) {
            return fallback;
        }
        return value;
    }

    default boolean getBooleanAttributeValue(@NotNull XmlPullParser parser, @NotNull String attributeName,
            boolean fallback) throws XmlPullParserException {
        // "maybe" returns the fallback, while "0" returns false whatever the fallback is.
        Boolean value = getBooleanAttributeValue(parser, attributeName);
        if (value == null) {
            return fallback;
        }
        return value;
    }
}
