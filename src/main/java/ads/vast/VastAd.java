/*
 * Models one VAST Ad element and parses it from XML. AdParser reads the id, sequence,
 * conditionalAd and adType attributes, then passes parseElements one task for the InLine tag and
 * one for the Wrapper tag. Each task stores its result in its own ValueDelegate holder, and the
 * holders are read afterwards to build the immutable VastAd. The rest is value-class plumbing:
 * component accessors, copy with a keep-mask, equals, hashCode and toString over all six fields.
 */
package ads.vast;

import ads.vast.model.AdType;
import app.common.util.ValueDelegate;
import xml.XmlElementParser;

import java.io.IOException;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class VastAd implements ads.vast.model.VastAd {
    @Nullable
    public final String id;
    @Nullable
    public final Integer sequence;
    /**
     * False when the attribute is absent, from the default that AdParser passes to
     * getBooleanAttributeValue.
     */
    public final boolean conditionalAd;
    @NotNull
    public final AdType adType;
    @Nullable
    public final InLineImpl inLine;
    /**
     * Neither the constructor nor the parser requires exactly one of inLine and wrapper to be
     * non-null.
     */
    @Nullable
    public final VastWrapper wrapper;
    @NotNull
    public static final String ID_ATTR = "id";
    @NotNull
    public static final String IN_LINE_TAG = "InLine";
    @NotNull
    public static final String WRAPPER_TAG = "Wrapper";
    @NotNull
    public static final String SEQUENCE_ATTR = "sequence";
    @NotNull
    public static final String AD_TYPE_ATTR = "adType";
    @NotNull
    public static final String CONDITIONAL_AD_ATTR = "conditionalAd";
    /**
     * Holds no per-parse state, because each createFromXmlPullParser call makes its own two
     * holders.
     */
    @NotNull
    public static final AdParser PARSER = new AdParser(null);

    @Nullable
    public final String component1() {
        return getId();
    }

    @Nullable
    public final Integer component2() {
        return getSequence();
    }

    public final boolean component3() {
        return getConditionalAd();
    }

    @NotNull
    public final AdType component4() {
        return getAdType();
    }

    @Nullable
    public final InLineImpl component5() {
        return getInLine();
    }

    @Nullable
    public final VastWrapper component6() {
        return getWrapper();
    }

    public VastAd(@Nullable String id, @Nullable Integer sequence, boolean conditionalAd, @NotNull AdType adType, @Nullable InLineImpl inLine, @Nullable VastWrapper wrapper) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.id = id;
        this.sequence = sequence;
        this.conditionalAd = conditionalAd;
        this.adType = adType;
        this.inLine = inLine;
        this.wrapper = wrapper;
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return this.adType;
    }

    @Override
    public boolean getConditionalAd() {
        return this.conditionalAd;
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public InLineImpl getInLine() {
        return this.inLine;
    }

    @Override
    @Nullable
    public Integer getSequence() {
        return this.sequence;
    }

    @Override
    @Nullable
    public VastWrapper getWrapper() {
        return this.wrapper;
    }

    /**
     * Each set bit in mask means keep that field from ad: 1 id, 2 sequence, 4 conditionalAd, 8
     * adType, 16 inLine, 32 wrapper. Example: mask 6 keeps sequence and conditionalAd and takes
     * the other four fields from the arguments. marker is not read.
     */
    public static VastAd copy$default(VastAd ad, String id, Integer sequence, boolean conditionalAd, AdType adType, InLineImpl inLine, VastWrapper wrapper, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = ad.getId();
        }
        if ((mask & 2) != 0) {
            sequence = ad.getSequence();
        }
        if ((mask & 4) != 0) {
            conditionalAd = ad.getConditionalAd();
        }
        if ((mask & 8) != 0) {
            adType = ad.getAdType();
        }
        if ((mask & 16) != 0) {
            inLine = ad.getInLine();
        }
        if ((mask & 32) != 0) {
            wrapper = ad.getWrapper();
        }
        return ad.copy(id, sequence, conditionalAd, adType, inLine, wrapper);
    }

    @NotNull
    public final VastAd copy(@Nullable String id, @Nullable Integer sequence, boolean conditionalAd, @NotNull AdType adType, @Nullable InLineImpl inLine, @Nullable VastWrapper wrapper) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        return new VastAd(id, sequence, conditionalAd, adType, inLine, wrapper);
    }

    @Override
    public int hashCode() {
        String id = getId();
        // Folds the six fields in declaration order with the multiplier 31, counting null as 0 and
        // conditionalAd as 1 or 0. Every field that equals compares is included, so equal ads hash
        // alike.
        int hash = (((id == null ? 0 : id.hashCode()) * 31) + (getSequence() == null ? 0 : getSequence().hashCode())) * 31;
        boolean conditionalAd = getConditionalAd();
        int conditionalHash = 0;
        if (conditionalAd) {
            conditionalHash = 1;
        }
        return ((((((hash + conditionalHash) * 31) + getAdType().hashCode()) * 31) + (getInLine() == null ? 0 : getInLine().hashCode())) * 31) + (getWrapper() != null ? getWrapper().hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VastAd)) {
            return false;
        }
        VastAd ad = (VastAd) other;
        // adType is compared by reference with !=. The other object fields use null-safe equality.
        if (!Intrinsics.areEqual(getId(), ad.getId()) || !Intrinsics.areEqual(getSequence(), ad.getSequence()) || getConditionalAd() != ad.getConditionalAd() || getAdType() != ad.getAdType() || !Intrinsics.areEqual(getInLine(), ad.getInLine()) || !Intrinsics.areEqual(getWrapper(), ad.getWrapper())) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String toString() {
        return "AdImpl(id=" + getId() + ", sequence=" + getSequence() + ", conditionalAd=" + getConditionalAd() + ", adType=" + getAdType() + ", inLine=" + getInLine() + ", wrapper=" + getWrapper() + ')';
    }

    @NotNull
    public static VastAd parse(@NotNull XmlPullParser parser) throws XmlPullParserException, IOException {
        return PARSER.createFromXmlPullParser(parser);
    }

    public static final class AdParser implements XmlElementParser {
        /**
         * Property handles for the inLine and wrapper delegates, at index 0 and 1. The getters and
         * setters below pick them by these indexes, so their order must stay as it is.
         */
        public static final KProperty[] PROPERTIES = {Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(AdParser.class), "inLine", "<v#0>")), Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(AdParser.class), "wrapper", "<v#1>"))};

        public AdParser() {
        }

        public AdParser(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @Override
        @NotNull
        public VastAd createFromXmlPullParser(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
            Intrinsics.checkNotNullParameter(xpp, "xpp");
            // All attributes are read first, while the parser still sits on the start tag, because
            // parseElements advances it through the children.
            String id = getStringAttributeValue(xpp, VastAd.ID_ATTR);
            Integer seq = getIntegerAttributeValue(xpp, VastAd.SEQUENCE_ATTR);
            boolean conditionalAd = getBooleanAttributeValue(xpp, VastAd.CONDITIONAL_AD_ATTR, false);
            AdType adType = AdType.Companion.parse(getStringAttributeValue(xpp, VastAd.AD_TYPE_ATTR));
            // Ads without a known type are treated as video ads.
            if (adType == null) {
                adType = AdType.VIDEO;
            }
            ValueDelegate inLineHolder = new ValueDelegate();
            ValueDelegate wrapperHolder = new ValueDelegate();
            // Each pair maps a child tag name to a task that parses that child from the same
            // parser and stores the result in its own holder.
            parseElements(xpp, TuplesKt.to(VastAd.IN_LINE_TAG, new InLineParseTask(xpp, inLineHolder)), TuplesKt.to(VastAd.WRAPPER_TAG, new WrapperParseTask(xpp, wrapperHolder)));
            // The holders are read only after parseElements returns, when the child tasks have had
            // their chance to store values.
            return new VastAd(id, seq, conditionalAd, adType, getInLine(inLineHolder), getWrapper(wrapperHolder));
        }

        public static final InLineImpl getInLine(ValueDelegate holder) {
            return (InLineImpl) holder.getValue(null, PROPERTIES[0]);
        }

        public static final VastWrapper getWrapper(ValueDelegate holder) {
            return (VastWrapper) holder.getValue(null, PROPERTIES[1]);
        }

        /**
         * Called from InLineParseTask. The value is stored under PROPERTIES[0], the slot
         * getInLine() reads.
         */
        public static final void assignInLine(ValueDelegate holder, InLineImpl inLine) {
            setInLine(holder, inLine);
        }

        public static final void setInLine(ValueDelegate holder, InLineImpl inLine) {
            KProperty<Object> property = PROPERTIES[0];
            holder.setValue(null, property, inLine);
        }

        /**
         * Called from WrapperParseTask. The value is stored under PROPERTIES[1], the slot
         * getWrapper() reads.
         */
        public static final void assignWrapper(ValueDelegate holder, VastWrapper vastWrapper) {
            setWrapper(holder, vastWrapper);
        }

        public static final void setWrapper(ValueDelegate holder, VastWrapper vastWrapper) {
            KProperty<Object> property = PROPERTIES[1];
            holder.setValue(null, property, vastWrapper);
        }
    }
}
