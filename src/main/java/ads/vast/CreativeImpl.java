/*
 * Holds one parsed creative of a video ad document and builds it from an XML pull parser.
 * CreativeParser first reads the id, adId, sequence and apiFramework attributes from the current
 * start tag. It then hands parseElements a table that maps child tag names to callbacks. Those
 * callbacks append universal ad ids and creative extensions to lists and store the linear,
 * non-linear and companion parts in ValueDelegate holders, which are read back to build the
 * immutable CreativeImpl. toCreativeBases later flattens the creative into one entry per part,
 * each paired with this creative.
 */
package ads.vast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ads.vast.model.Creative;
import app.common.util.ValueDelegate;
import com.naver.ads.internal.video.ExtensionImpl;
import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.internal.video.UniversalAdIdImpl;
import com.naver.ads.video.vast.raw.UniversalAdId;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import xml.XmlElementParser;

/**
 * Immutable value type whose equals, hashCode and toString all cover the same nine fields;
 * copyWith builds a changed copy instead of mutating this one.
 */
public final class CreativeImpl implements Creative {
    /**
     * The four attribute values may be null when the element lacks them, while the two lists are
     * never null because the constructor checks them.
     */
    public final String id;
    public final String adId;
    public final Integer sequence;
    public final String apiFramework;
    public final List<UniversalAdId> universalAdIds;
    public final List<Extension> creativeExtensions;
    /**
     * Each of the three parts is null when its child element was not set during parsing;
     * toCreativeBases skips null parts.
     */
    public final LinearImpl linear;
    public final NonLinearAdsImpl nonLinearAds;
    public final CompanionAdsImpl companionAds;
    /**
     * Attribute names read from the Creative start tag before any child element is visited.
     */
    public static final String API_FRAMEWORK_ATTR = "apiFramework";
    public static final String ID_ATTR = "id";
    public static final String AD_ID_ATTR = "adId";
    public static final String SEQUENCE_ATTR = "sequence";
    /**
     * Child element names the parser dispatches on; CreativeExtension is only looked for inside a
     * CreativeExtensions element.
     */
    public static final String UNIVERSAL_AD_ID_TAG = "UniversalAdId";
    public static final String CREATIVE_EXTENSIONS_TAG = "CreativeExtensions";
    public static final String CREATIVE_EXTENSION_TAG = "CreativeExtension";
    public static final String LINEAR_TAG = "Linear";
    public static final String NON_LINEAR_ADS_TAG = "NonLinearAds";
    public static final String COMPANION_ADS_TAG = "CompanionAds";
    /**
     * Shared parser instance; createFromXmlPullParser keeps all per-call state in locals, so this
     * one instance serves every call.
     */
    public static final CreativeParser PARSER = new CreativeParser();

    /**
     * Only the two lists are required: null for either fails at once through
     * checkNotNullParameter, while the other seven values may be null. The lists are kept by
     * reference, so later changes to a passed list show through this object.
     */
    public CreativeImpl(String id, String adId, Integer sequence, String apiFramework, List<UniversalAdId> list, List<Extension> list2, LinearImpl linearAd, NonLinearAdsImpl nonLinearAds, CompanionAdsImpl companionAds) {
        Intrinsics.checkNotNullParameter(list, "universalAdIds");
        Intrinsics.checkNotNullParameter(list2, "creativeExtensions");
        this.id = id;
        this.adId = adId;
        this.sequence = sequence;
        this.apiFramework = apiFramework;
        this.universalAdIds = list;
        this.creativeExtensions = list2;
        this.linear = linearAd;
        this.nonLinearAds = nonLinearAds;
        this.companionAds = companionAds;
    }

    /**
     * These plain accessors return the same fields as the Creative getters further down.
     */
    public final String idValue() {
        return this.id;
    }

    public final String adIdValue() {
        return this.adId;
    }

    public final Integer sequenceValue() {
        return this.sequence;
    }

    public final String apiFrameworkValue() {
        return this.apiFramework;
    }

    public final List<UniversalAdId> universalAdIdList() {
        return this.universalAdIds;
    }

    public final List<Extension> creativeExtensionList() {
        return this.creativeExtensions;
    }

    public final LinearImpl linearAd() {
        return this.linear;
    }

    public final NonLinearAdsImpl nonLinearAdsValue() {
        return this.nonLinearAds;
    }

    public final CompanionAdsImpl companionAdsValue() {
        return this.companionAds;
    }

    /**
     * Default-argument helper for copyWith: each set bit in i keeps this creative's current value
     * for one field instead of the passed one, in constructor order from bit 1 for id to bit 256
     * for companionAds. For example i = 5 (1 | 4) keeps id and sequence and takes the other seven
     * values from the arguments.
     */
    public static CreativeImpl copy$default(CreativeImpl creativeImpl, String str, String str2, Integer num, String str3, List list, List list2, LinearImpl linearImpl, NonLinearAdsImpl nonLinearAdsImpl, CompanionAdsImpl companionAdsImpl, int i, Object obj) {
        return creativeImpl.copyWith((i & 1) != 0 ? creativeImpl.getId() : str, (i & 2) != 0 ? creativeImpl.getAdId() : str2, (i & 4) != 0 ? creativeImpl.getSequence() : num, (i & 8) != 0 ? creativeImpl.getApiFramework() : str3, (i & 16) != 0 ? creativeImpl.getUniversalAdIds() : list, (i & 32) != 0 ? creativeImpl.getCreativeExtensions() : list2, (i & 64) != 0 ? creativeImpl.getLinear() : linearImpl, (i & 128) != 0 ? creativeImpl.getNonLinearAds() : nonLinearAdsImpl, (i & 256) != 0 ? creativeImpl.getCompanionAds() : companionAdsImpl);
    }

    @Override // ads.vast.model.Creative
    public String getId() {
        return this.id;
    }

    @Override // ads.vast.model.Creative
    public String getAdId() {
        return this.adId;
    }

    @Override // ads.vast.model.Creative
    public Integer getSequence() {
        return this.sequence;
    }

    @Override // ads.vast.model.Creative
    public String getApiFramework() {
        return this.apiFramework;
    }

    @Override // ads.vast.model.Creative
    public List<UniversalAdId> getUniversalAdIds() {
        return this.universalAdIds;
    }

    @Override // ads.vast.model.Creative
    public List<Extension> getCreativeExtensions() {
        return this.creativeExtensions;
    }

    @Override // ads.vast.model.Creative
    public LinearImpl getLinear() {
        return this.linear;
    }

    @Override // ads.vast.model.Creative
    public NonLinearAdsImpl getNonLinearAds() {
        return this.nonLinearAds;
    }

    @Override // ads.vast.model.Creative
    public CompanionAdsImpl getCompanionAds() {
        return this.companionAds;
    }

    /**
     * Flattens the creative into one CreativeBase per part, in a fixed order: the linear part
     * first, then every non-linear ad, then every companion ad. A creative with a linear part and
     * two companions yields three entries in that order; with no parts the list is empty, not
     * null.
     */
    public final List<CreativeBase> toCreativeBases() {
        ArrayList<CreativeBase> arrayList = new ArrayList<>();
        LinearImpl linearImpl = getLinear();
        if (linearImpl != null) {
            arrayList.add(new ResolvedLinearBuilder(this, linearImpl));
        }
        NonLinearAdsImpl nonLinearAdsImpl = getNonLinearAds();
        if (nonLinearAdsImpl != null) {
            // A missing NonLinearAds part and a null list inside it both add nothing; the
            // companion branch below follows the same rule.
            Iterable<NonLinearAdImpl> nonLinears = nonLinearAdsImpl.getNonLinears();
            if (nonLinears != null) {
                for (NonLinearAdImpl nonLinearAdImpl : nonLinears) {
                    arrayList.add(new NonLinearResolved(this, nonLinearAdImpl));
                }
            }
        }
        CompanionAdsImpl companionAdsImpl = getCompanionAds();
        if (companionAdsImpl != null) {
            Iterable<CompanionAdImpl> companions = companionAdsImpl.getCompanions();
            if (companions != null) {
                for (CompanionAdImpl companionAdImpl : companions) {
                    arrayList.add(new ResolvedCompanionImpl(this, companionAdImpl));
                }
            }
        }
        return arrayList;
    }

    public String toString() {
        return "CreativeImpl(id=" + getId() + ", adId=" + getAdId() + ", sequence=" + getSequence() + ", apiFramework=" + getApiFramework() + ", universalAdIds=" + getUniversalAdIds() + ", creativeExtensions=" + getCreativeExtensions() + ", linear=" + getLinear() + ", nonLinearAds=" + getNonLinearAds() + ", companionAds=" + getCompanionAds() + ')';
    }

    public int hashCode() {
        // Folds the fields with the usual multiplier of 31 in declaration order; nullable fields
        // add 0 when null, while the two lists are hashed directly because the constructor rejects
        // null for them.
        return ((((((((((((((((getId() == null ? 0 : getId().hashCode()) * 31) + (getAdId() == null ? 0 : getAdId().hashCode())) * 31) + (getSequence() == null ? 0 : getSequence().hashCode())) * 31) + (getApiFramework() == null ? 0 : getApiFramework().hashCode())) * 31) + getUniversalAdIds().hashCode()) * 31) + getCreativeExtensions().hashCode()) * 31) + (getLinear() == null ? 0 : getLinear().hashCode())) * 31) + (getNonLinearAds() == null ? 0 : getNonLinearAds().hashCode())) * 31) + (getCompanionAds() != null ? getCompanionAds().hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreativeImpl)) {
            return false;
        }
        CreativeImpl creativeImpl = (CreativeImpl) obj;
        // Fields are compared with null-tolerant equality, so two creatives that lack the same
        // optional parts can be equal; objects of another class never are, which keeps this
        // consistent with hashCode.
        return Intrinsics.areEqual(getId(), creativeImpl.getId()) && Intrinsics.areEqual(getAdId(), creativeImpl.getAdId()) && Intrinsics.areEqual(getSequence(), creativeImpl.getSequence()) && Intrinsics.areEqual(getApiFramework(), creativeImpl.getApiFramework()) && Intrinsics.areEqual(getUniversalAdIds(), creativeImpl.getUniversalAdIds()) && Intrinsics.areEqual(getCreativeExtensions(), creativeImpl.getCreativeExtensions()) && Intrinsics.areEqual(getLinear(), creativeImpl.getLinear()) && Intrinsics.areEqual(getNonLinearAds(), creativeImpl.getNonLinearAds()) && Intrinsics.areEqual(getCompanionAds(), creativeImpl.getCompanionAds());
    }

    /**
     * Applies the same null checks as the constructor, so a copy can never carry null lists.
     */
    public final CreativeImpl copyWith(String str, String str2, Integer num, String str3, List<UniversalAdId> list, List<Extension> list2, LinearImpl linearImpl, NonLinearAdsImpl nonLinearAdsImpl, CompanionAdsImpl companionAdsImpl) {
        Intrinsics.checkNotNullParameter(list, "universalAdIds");
        Intrinsics.checkNotNullParameter(list2, "creativeExtensions");
        return new CreativeImpl(str, str2, num, str3, list, list2, linearImpl, nonLinearAdsImpl, companionAdsImpl);
    }

    /**
     * Static entry point that delegates to the shared PARSER; the attribute reads expect the
     * parser to be positioned on the Creative start tag.
     */
    public static CreativeImpl createFromXmlPullParser(XmlPullParser parser) throws XmlPullParserException, IOException {
        return PARSER.createFromXmlPullParser(parser);
    }

    /**
     * Builds CreativeImpl instances from XML, using the parseElements, getStringAttributeValue and
     * getIntegerAttributeValue helpers of XmlElementParser.
     */
    public static final class CreativeParser implements XmlElementParser {

        // Property references for the delegated local values filled while parsing
        @SuppressWarnings("unchecked")
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(CreativeParser.class), "linear", "<v#0>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(CreativeParser.class), "nonLinearAds", "<v#1>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(CreativeParser.class), "companionAds", "<v#2>"))};

        @Override // xml.XmlElementParser
        public CreativeImpl createFromXmlPullParser(final XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
            Intrinsics.checkNotNullParameter(xmlPullParser, "xpp");
            // Attributes are read before parseElements runs, because a pull parser exposes
            // attributes only while it sits on the start tag, and the child walk moves it on.
            String stringAttributeValue = getStringAttributeValue(xmlPullParser, CreativeImpl.ID_ATTR);
            String stringAttributeValue2 = getStringAttributeValue(xmlPullParser, CreativeImpl.AD_ID_ATTR);
            Integer integerAttributeValue = getIntegerAttributeValue(xmlPullParser, CreativeImpl.SEQUENCE_ATTR);
            String stringAttributeValue3 = getStringAttributeValue(xmlPullParser, CreativeImpl.API_FRAMEWORK_ATTR);
            // Accumulators captured by the callbacks below; each UniversalAdId or
            // CreativeExtension element adds one entry, in document order.
            final ArrayList<UniversalAdId> arrayList = new ArrayList<>();
            final ArrayList<Extension> arrayList2 = new ArrayList<>();
            // Holders for the single-valued parts, written by the callbacks and read after the
            // walk; the anonymous classes can only capture effectively final locals, so a mutable
            // holder carries the value out.
            final ValueDelegate linearDelegate = new ValueDelegate();
            final ValueDelegate nonLinearAdsDelegate = new ValueDelegate();
            final ValueDelegate companionAdsDelegate = new ValueDelegate();
            // Each pair maps a child tag name to a callback that reads that child from the same
            // parser. rethrow lets an IOException or XmlPullParserException from a child parser
            // escape invoke, which cannot declare checked exceptions.
            parseElements(xmlPullParser, TuplesKt.to(CreativeImpl.UNIVERSAL_AD_ID_TAG, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    try {
                        arrayList.add(UniversalAdIdImpl.Companion.createFromXmlPullParser(xmlPullParser));
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                    return Unit.INSTANCE;
                }
            }), TuplesKt.to(CreativeImpl.CREATIVE_EXTENSIONS_TAG, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    try {
                        // Nested walk over the CreativeExtensions element: only its
                        // CreativeExtension children are turned into Extension objects, one per
                        // element.
                        CreativeImpl.PARSER.parseElements(xmlPullParser, TuplesKt.to(CreativeImpl.CREATIVE_EXTENSION_TAG, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                try {
                                    arrayList2.add(ExtensionImpl.Companion.createFromXmlPullParser(xmlPullParser));
                                } catch (Throwable thrown) {
                                    throw rethrow(thrown);
                                }
                                return Unit.INSTANCE;
                            }
                        }));
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                    return Unit.INSTANCE;
                }
            }), TuplesKt.to(CreativeImpl.LINEAR_TAG, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    try {
                        // Linear, NonLinearAds and CompanionAds each store through their own
                        // holder and property index, so each part's slot does not touch the
                        // others.
                        CreativeImpl.CreativeParser.setLinearValue(linearDelegate, LinearImpl.PARSER.createFromXmlPullParser(xmlPullParser));
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                    return Unit.INSTANCE;
                }
            }), TuplesKt.to(CreativeImpl.NON_LINEAR_ADS_TAG, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    try {
                        CreativeImpl.CreativeParser.setNonLinearAdsValue(nonLinearAdsDelegate, NonLinearAdsImpl.creator.createFromXmlPullParser(xmlPullParser));
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                    return Unit.INSTANCE;
                }
            }), TuplesKt.to(CreativeImpl.COMPANION_ADS_TAG, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    try {
                        CreativeImpl.CreativeParser.setCompanionAdsValue(companionAdsDelegate, CompanionAdsImpl.CREATOR.createFromXmlPullParser(xmlPullParser));
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                    return Unit.INSTANCE;
                }
            }));
            // The result is built only after parseElements returns, so every callback has already
            // filled its list or holder.
            return new CreativeImpl(stringAttributeValue, stringAttributeValue2, integerAttributeValue, stringAttributeValue3, arrayList, arrayList2, CreativeImpl.CreativeParser.getLinearValue(linearDelegate), CreativeImpl.CreativeParser.getNonLinearAdsValue(nonLinearAdsDelegate), CreativeImpl.CreativeParser.getCompanionAdsValue(companionAdsDelegate));
        }

        /**
         * Indexes 0, 1 and 2 of $$delegatedProperties belong to linear, nonLinearAds and
         * companionAds; each getter must use the same index as its matching setter.
         */
        public static final LinearImpl getLinearValue(ValueDelegate delegate) {
            return (LinearImpl) delegate.getValue(null, $$delegatedProperties[0]);
        }

        public static final void setLinearValue(ValueDelegate delegate, LinearImpl linearImpl) {
            delegate.setValue(null, $$delegatedProperties[0], linearImpl);
        }

        public static final NonLinearAdsImpl getNonLinearAdsValue(ValueDelegate delegate) {
            return (NonLinearAdsImpl) delegate.getValue(null, $$delegatedProperties[1]);
        }

        public static final void setNonLinearAdsValue(ValueDelegate delegate, NonLinearAdsImpl nonLinearAdsImpl) {
            delegate.setValue(null, $$delegatedProperties[1], nonLinearAdsImpl);
        }

        public static final CompanionAdsImpl getCompanionAdsValue(ValueDelegate delegate) {
            return (CompanionAdsImpl) delegate.getValue(null, $$delegatedProperties[2]);
        }

        public static final void setCompanionAdsValue(ValueDelegate delegate, CompanionAdsImpl companionAdsImpl) {
            delegate.setValue(null, $$delegatedProperties[2], companionAdsImpl);
        }

        // Lets checked parser exceptions pass through the function objects unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is erased at run time, so this cast performs no check and the original throwable
            // propagates unchanged. The RuntimeException return type only lets callers write throw
            // rethrow(...), so the compiler sees that the branch ends there.
            throw (T) thrown;
        }
    }
}
