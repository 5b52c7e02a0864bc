/*
 * Holds a VAST AdParameters element: an optional xmlEncoded flag taken from the attribute, and the
 * element's text content as metaData. The nested Parser builds an instance from a pull parser
 * sitting on the element's start tag, using helpers inherited from XmlElementParser. The static
 * PARSER and parse() give one shared entry point. Equality, hashing, toString and copy all work
 * over both fields, and a null field is handled as a value of its own.
 */
package ads.vast;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ads.vast.model.AdParameters;
import xml.XmlElementParser;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AdParametersImpl implements AdParameters {
    /**
     * Parser has no fields, so this one shared instance serves every parse call.
     */
    @NotNull
    public static final AdParametersImpl.Parser PARSER = new AdParametersImpl.Parser(null);
    @Nullable
    public final Boolean xmlEncoded;
    @Nullable
    public final String metaData;
    @NotNull
    public static final String XML_ENCODED_KEY = "xmlEncoded";

    public AdParametersImpl(@Nullable Boolean xmlEncoded, @Nullable String metaData) {
        this.xmlEncoded = xmlEncoded;
        this.metaData = metaData;
    }

    @Nullable
    @Override
    public Boolean getXmlEncoded() {
        return this.xmlEncoded;
    }

    @Nullable
    @Override
    public String getMetaData() {
        return this.metaData;
    }

    /**
     * Returns the same value as getXmlEncoded; the class is final, so the two can never differ.
     */
    @Nullable
    public final Boolean getXmlEncodedValue() {
        return this.getXmlEncoded();
    }

    @Nullable
    public final String getMetaDataValue() {
        return this.getMetaData();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdParametersImpl)) {
            return false;
        }
        AdParametersImpl that = (AdParametersImpl) other;
        if (!Intrinsics.areEqual(this.getXmlEncoded(), that.getXmlEncoded())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getMetaData(), that.getMetaData())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field adds 0 to the hash, matching the null-safe comparison in equals. For
        // example, xmlEncoded=null with a metaData hash of h gives 0*31+h = h.
        return (this.getXmlEncoded() == null ? 0 : this.getXmlEncoded().hashCode()) * 31
                + (this.getMetaData() != null ? this.getMetaData().hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "AdParametersImpl(xmlEncoded=" + this.getXmlEncoded() + ", metaData=" + this.getMetaData() + ")";
    }

    @NotNull
    public final AdParametersImpl copy(@Nullable Boolean xmlEncoded, @Nullable String metaData) {
        return new AdParametersImpl(xmlEncoded, metaData);
    }

    /**
     * Bit 1 of mask keeps the current xmlEncoded and bit 2 keeps the current metaData. For
     * example, mask 2 with xmlEncoded=true gives a copy holding true and the old metaData. The
     * marker argument is ignored.
     */
    public static AdParametersImpl copy$default(AdParametersImpl parameters, Boolean xmlEncoded, String metaData, int mask, Object marker) {
        return parameters.copy((mask & 1) != 0 ? parameters.getXmlEncoded() : xmlEncoded,
                (mask & 2) != 0 ? parameters.getMetaData() : metaData);
    }

    @NotNull
    public static AdParametersImpl parse(@NotNull XmlPullParser parser) throws XmlPullParserException, IOException {
        return PARSER.createFromXmlPullParser(parser);
    }

    public static final class Parser implements XmlElementParser {
        public Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        @Override
        public AdParametersImpl createFromXmlPullParser(@NotNull XmlPullParser parser) throws XmlPullParserException, IOException {
            // A null parser fails here, before anything is read.
            Intrinsics.checkNotNullParameter(parser, "xpp");
            // The attribute must be read before the content, while the parser still sits on the
            // start tag, because XmlPullParser exposes attributes only at START_TAG.
            Boolean xmlEncoded = getBooleanAttributeValue(parser, XML_ENCODED_KEY);
            String metaData = getContent(parser);
            return new AdParametersImpl(xmlEncoded, metaData);
        }
    }
}
