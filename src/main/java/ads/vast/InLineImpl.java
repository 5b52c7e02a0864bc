/*
 * Reads an inline ad element from an XmlPullParser into a value object holding its ad system,
 * title, impression and error strings, categories, creatives, verifications, extensions and
 * several optional single values. Parsing starts at parse or PARSER.createFromXmlPullParser, which
 * gives parseElements one callback per child tag name. Each callback either reads the element's
 * text through getContent or hands the same parser to a nested type's own createFromXmlPullParser,
 * then stores the result in a local holder. Once parseElements returns, the holders are read out
 * and passed to the constructor, and AdSystem and AdTitle are checked as required. The class then
 * offers getters, no-prefix accessors, equality, hashing and two copy methods over its fifteen
 * stored values.
 */
package ads.vast;

import com.naver.ads.internal.video.PricingImpl;
import com.naver.ads.video.vast.raw.Pricing;
import com.naver.ads.internal.video.AdSystemImpl;
import com.naver.ads.video.vast.raw.AdSystem;
import com.naver.ads.internal.video.AdvertiserImpl;
import com.naver.ads.video.vast.raw.Advertiser;
import com.naver.ads.internal.video.VerificationImpl;
import com.naver.ads.video.vast.raw.Verification;
import com.naver.ads.internal.video.CategoryImpl;
import com.naver.ads.video.vast.raw.Category;
import com.naver.ads.internal.video.ViewableImpressionImpl;
import com.naver.ads.video.vast.raw.ViewableImpression;
import com.naver.ads.internal.video.ExtensionImpl;
import com.naver.ads.video.vast.raw.Extension;

import app.common.util.Preconditions;
import app.common.util.ValueDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import app.telrivio.ObjectRef;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import xml.XmlElementParser;

import kotlin.TuplesKt;
import kotlin.Unit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inline ad parsed from its XML element, as described by model.InLine
 */
public final class InLineImpl implements ads.vast.model.InLine {
    /**
     * Child element names matched during parsing. AdVerifications, Creatives and Extensions are
     * wrapper elements, and their children are matched by Verification, Creative and Extension in
     * a nested parseElements call.
     */
    @NotNull public static final String AD_VERIFICATIONS = "AdVerifications";
    @NotNull public static final String VERIFICATION = "Verification";
    @NotNull public static final String CREATIVES = "Creatives";
    @NotNull public static final String CREATIVE = "Creative";
    @NotNull public static final String EXTENSIONS = "Extensions";
    @NotNull public static final String EXTENSION = "Extension";
    @NotNull public static final String VIEWABLE_IMPRESSION = "ViewableImpression";
    @NotNull public static final String EXPIRES = "Expires";
    @NotNull public static final String AD_SYSTEM = "AdSystem";
    @NotNull public static final String AD_TITLE = "AdTitle";
    @NotNull public static final String IMPRESSION = "Impression";
    @NotNull public static final String AD_SERVING_ID = "AdServingId";
    @NotNull public static final String CATEGORY = "Category";
    @NotNull public static final String DESCRIPTION = "Description";
    @NotNull public static final String ADVERTISER = "Advertiser";
    @NotNull public static final String PRICING = "Pricing";
    @NotNull public static final String SURVEY = "Survey";
    @NotNull public static final String ERROR = "Error";

    /**
     * Shared parser instance used by parse and by the callbacks for getContent and parseElements.
     * It keeps no per-parse state in fields: each createFromXmlPullParser call builds its own
     * local holders.
     */
    @NotNull
    public static final Companion PARSER = new Companion();

    /**
     * The fifteen values below are set once by the constructor. The list fields hold the caller's
     * list objects as passed, so later changes made through those list references show up here.
     */
    @NotNull
    public final AdSystem adSystem;
    @NotNull
    public final String adTitle;
    @NotNull
    public final List<String> impressions;
    @Nullable
    public final String adServingId;
    @NotNull
    public final List<Category> categories;
    @Nullable
    public final String description;
    @Nullable
    public final Advertiser advertiser;
    @Nullable
    public final Pricing pricing;
    @Nullable
    public final String survey;
    @NotNull
    public final List<String> errors;
    @NotNull
    public final List<Verification> adVerifications;
    @NotNull
    public final List<CreativeImpl> creatives;
    @NotNull
    public final List<Extension> extensions;
    @Nullable
    public final ViewableImpression viewableImpression;
    /**
     * Whole number taken from the Expires text through toIntOrNull. Text that is not a valid Int
     * gives null rather than an error.
     */
    @Nullable
    public final Integer expires;

    // Constructor to initialize properties
    public InLineImpl(
            @org.jetbrains.annotations.NotNull AdSystem adSystem,
            @org.jetbrains.annotations.NotNull String adTitle,
            @org.jetbrains.annotations.NotNull List<String> impressions,
            @Nullable String adServingId,
            @org.jetbrains.annotations.NotNull List<Category> categories,
            @Nullable String description,
            @Nullable Advertiser advertiser,
            @Nullable Pricing pricing,
            @Nullable String survey,
            @org.jetbrains.annotations.NotNull List<String> errors,
            @org.jetbrains.annotations.NotNull List<Verification> adVerifications,
            @org.jetbrains.annotations.NotNull List<CreativeImpl> creatives,
            @org.jetbrains.annotations.NotNull List<Extension> extensions,
            @Nullable ViewableImpression viewableImpression,
            @Nullable Integer expires
    ) {
        // Assigns without null checks, so the NotNull annotations are not enforced on this path.
        // The instance copy method is where the required parameters are checked.
        this.adSystem = adSystem;
        this.adTitle = adTitle;
        this.impressions = impressions;
        this.adServingId = adServingId;
        this.categories = categories;
        this.description = description;
        this.advertiser = advertiser;
        this.pricing = pricing;
        this.survey = survey;
        this.errors = errors;
        this.adVerifications = adVerifications;
        this.creatives = creatives;
        this.extensions = extensions;
        this.viewableImpression = viewableImpression;
        this.expires = expires;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public AdSystem getAdSystem() {
        return this.adSystem;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAdTitle() {
        return this.adTitle;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public List<String> getImpressions() {
        return this.impressions;
    }

    @Override
    @Nullable
    public String getAdServingId() {
        return this.adServingId;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public List<Category> getCategories() {
        return this.categories;
    }

    @Override
    @Nullable
    public String getDescription() {
        return this.description;
    }

    @Override
    @Nullable
    public Advertiser getAdvertiser() {
        return this.advertiser;
    }

    @Override
    @Nullable
    public Pricing getPricing() {
        return this.pricing;
    }

    @Override
    @Nullable
    public String getSurvey() {
        return this.survey;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public List<String> getErrors() {
        return this.errors;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public List<Verification> getAdVerifications() {
        return this.adVerifications;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public List<CreativeImpl> getCreatives() {
        return this.creatives;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public List<Extension> getExtensions() {
        return this.extensions;
    }

    @Override
    @Nullable
    public ViewableImpression getViewableImpression() {
        return this.viewableImpression;
    }

    @Override
    @Nullable
    public Integer getExpires() {
        return this.expires;
    }

    // toString method
    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        // Nested values print through their own toString, and lists print their elements in stored
        // order.
        return "InLineImpl(adSystem=" + this.getAdSystem() +
                ", adTitle=" + this.getAdTitle() +
                ", impressions=" + this.getImpressions() +
                ", adServingId=" + this.getAdServingId() +
                ", categories=" + this.getCategories() +
                ", description=" + this.getDescription() +
                ", advertiser=" + this.getAdvertiser() +
                ", pricing=" + this.getPricing() +
                ", survey=" + this.getSurvey() +
                ", errors=" + this.getErrors() +
                ", adVerifications=" + this.getAdVerifications() +
                ", creatives=" + this.getCreatives() +
                ", extensions=" + this.getExtensions() +
                ", viewableImpression=" + this.getViewableImpression() +
                ", expires=" + this.getExpires() +
                ")";
    }

    // hashCode method
    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step, and a null
        // optional field counts as 0. For example, if adSystem hashes to 7 and adTitle to 3, the
        // first two steps give 7*31+3 = 220 before the impressions hash is folded in. This field
        // set must stay matched to equals so that equal objects hash equally.
        int result = this.getAdSystem().hashCode();
        result = result * 31 + this.getAdTitle().hashCode();
        result = result * 31 + this.getImpressions().hashCode();
        result = result * 31 + (this.getAdServingId() == null ? 0 : this.getAdServingId().hashCode());
        result = result * 31 + this.getCategories().hashCode();
        result = result * 31 + (this.getDescription() == null ? 0 : this.getDescription().hashCode());
        result = result * 31 + (this.getAdvertiser() == null ? 0 : this.getAdvertiser().hashCode());
        result = result * 31 + (this.getPricing() == null ? 0 : this.getPricing().hashCode());
        result = result * 31 + (this.getSurvey() == null ? 0 : this.getSurvey().hashCode());
        result = result * 31 + this.getErrors().hashCode();
        result = result * 31 + this.getAdVerifications().hashCode();
        result = result * 31 + this.getCreatives().hashCode();
        result = result * 31 + this.getExtensions().hashCode();
        result = result * 31 + (this.getViewableImpression() == null ? 0 : this.getViewableImpression().hashCode());
        result = result * 31 + (this.getExpires() != null ? this.getExpires().hashCode() : 0);
        return result;
    }

    // equals method
    @Override
    public boolean equals(@Nullable Object other) {
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so absent optional fields on both sides match. Lists compare element by element
        // in order through List.equals.
        if (this == other) return true;
        // A null argument fails the instanceof test and yields false.
        if (!(other instanceof InLineImpl)) return false;

        InLineImpl liOther = (InLineImpl) other;
        if (!Intrinsics.areEqual(this.getAdSystem(), liOther.getAdSystem())) return false;
        if (!Intrinsics.areEqual(this.getAdTitle(), liOther.getAdTitle())) return false;
        if (!Intrinsics.areEqual(this.getImpressions(), liOther.getImpressions())) return false;
        if (!Intrinsics.areEqual(this.getAdServingId(), liOther.getAdServingId())) return false;
        if (!Intrinsics.areEqual(this.getCategories(), liOther.getCategories())) return false;
        if (!Intrinsics.areEqual(this.getDescription(), liOther.getDescription())) return false;
        if (!Intrinsics.areEqual(this.getAdvertiser(), liOther.getAdvertiser())) return false;
        if (!Intrinsics.areEqual(this.getPricing(), liOther.getPricing())) return false;
        if (!Intrinsics.areEqual(this.getSurvey(), liOther.getSurvey())) return false;
        if (!Intrinsics.areEqual(this.getErrors(), liOther.getErrors())) return false;
        if (!Intrinsics.areEqual(this.getAdVerifications(), liOther.getAdVerifications())) return false;
        if (!Intrinsics.areEqual(this.getCreatives(), liOther.getCreatives())) return false;
        if (!Intrinsics.areEqual(this.getExtensions(), liOther.getExtensions())) return false;
        if (!Intrinsics.areEqual(this.getViewableImpression(), liOther.getViewableImpression())) return false;
        if (!Intrinsics.areEqual(this.getExpires(), liOther.getExpires())) return false;
        return true;
    }

    /**
     * Each no-prefix accessor below returns its matching getter, so any change to a getter carries
     * over to it.
     */
    @NotNull
    public final AdSystem adSystem() {
        return getAdSystem();
    }

    @NotNull
    public final String adTitle() {
        return getAdTitle();
    }

    @NotNull
    public final List<String> impressions() {
        return getImpressions();
    }

    @Nullable
    public final String adServingId() {
        return getAdServingId();
    }

    @NotNull
    public final List<Category> categories() {
        return getCategories();
    }

    @Nullable
    public final String description() {
        return getDescription();
    }

    @Nullable
    public final Advertiser advertiser() {
        return getAdvertiser();
    }

    @Nullable
    public final Pricing pricing() {
        return getPricing();
    }

    @Nullable
    public final String survey() {
        return getSurvey();
    }

    @NotNull
    public final List<String> errors() {
        return getErrors();
    }

    @NotNull
    public final List<Verification> adVerifications() {
        return getAdVerifications();
    }

    @NotNull
    public final List<CreativeImpl> creatives() {
        return getCreatives();
    }

    @NotNull
    public final List<Extension> extensions() {
        return getExtensions();
    }

    @Nullable
    public final ViewableImpression viewableImpression() {
        return getViewableImpression();
    }

    @Nullable
    public final Integer expires() {
        return getExpires();
    }

    /**
     * Builds a new instance from the given values. The eight non-null reference parameters are
     * checked first, so a null in any of them throws before construction. The seven nullable ones
     * pass through unchecked.
     */
    @NotNull
    public final InLineImpl copy(
            @org.jetbrains.annotations.NotNull AdSystem adSystem,
            @org.jetbrains.annotations.NotNull String adTitle,
            @org.jetbrains.annotations.NotNull List<String> impressions,
            @Nullable String adServingId,
            @org.jetbrains.annotations.NotNull List<Category> categories,
            @Nullable String description,
            @Nullable Advertiser advertiser,
            @Nullable Pricing pricing,
            @Nullable String survey,
            @org.jetbrains.annotations.NotNull List<String> errors,
            @org.jetbrains.annotations.NotNull List<Verification> adVerifications,
            @org.jetbrains.annotations.NotNull List<CreativeImpl> creatives,
            @org.jetbrains.annotations.NotNull List<Extension> extensions,
            @Nullable ViewableImpression viewableImpression,
            @Nullable Integer expires
    ) {
        Intrinsics.checkNotNullParameter(adSystem, "adSystem");
        Intrinsics.checkNotNullParameter(adTitle, "adTitle");
        Intrinsics.checkNotNullParameter(impressions, "impressions");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(adVerifications, "adVerifications");
        Intrinsics.checkNotNullParameter(creatives, "creatives");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        // Lists are passed on as given, so the copy shares them with the arguments.
        return new InLineImpl(
                adSystem, adTitle, impressions, adServingId, categories,
                description, advertiser, pricing, survey, errors,
                adVerifications, creatives, extensions, viewableImpression, expires
        );
    }

    /**
     * Default-argument form of copy. Bit 1<<i of copyMask, with i the field's position from 0 for
     * adSystem to 14 for expires, means keep the value from copyInLine; a cleared bit means use
     * the passed argument. For example, mask 16383 sets bits 0 to 13, so the first fourteen fields
     * come from copyInLine and only expires is taken from the argument.
     */
    public static InLineImpl copy(
            InLineImpl copyInLine,
            AdSystem adSystem,
            String adTitle,
            List impressions,
            String adServingId,
            List categories,
            String description,
            Advertiser advertiser,
            Pricing pricing,
            String survey,
            List errors,
            List adVerifications,
            List creatives,
            List extensions,
            ViewableImpression viewableImpression,
            Integer expires,
            int copyMask,
            Object copyMethod
    ) {
        // A cleared bit takes the argument even when it is null. For a required field, that null
        // then reaches the checks in the instance copy and throws.
        AdSystem adSystem1 = ((copyMask & 1) != 0) ? copyInLine.getAdSystem() : adSystem;
        String adTitle1 = ((copyMask & 2) != 0) ? copyInLine.getAdTitle() : adTitle;
        List impressions1 = ((copyMask & 4) != 0) ? copyInLine.getImpressions() : impressions;
        String adServingId1 = ((copyMask & 8) != 0) ? copyInLine.getAdServingId() : adServingId;
        List categories1 = ((copyMask & 16) != 0) ? copyInLine.getCategories() : categories;
        String description1 = ((copyMask & 32) != 0) ? copyInLine.getDescription() : description;
        Advertiser advertiser1 = ((copyMask & 64) != 0) ? copyInLine.getAdvertiser() : advertiser;
        Pricing pricing1 = ((copyMask & 128) != 0) ? copyInLine.getPricing() : pricing;
        String survey1 = ((copyMask & 256) != 0) ? copyInLine.getSurvey() : survey;
        List errors1 = ((copyMask & 512) != 0) ? copyInLine.getErrors() : errors;
        List adVerifications1 = ((copyMask & 1024) != 0) ? copyInLine.getAdVerifications() : adVerifications;
        List creatives1 = ((copyMask & 2048) != 0) ? copyInLine.getCreatives() : creatives;
        List extensions1 = ((copyMask & 4096) != 0) ? copyInLine.getExtensions() : extensions;
        ViewableImpression viewableImpression1 = ((copyMask & 8192) != 0) ? copyInLine.getViewableImpression() : viewableImpression;
        Integer expires1 = ((copyMask & 16384) != 0) ? copyInLine.getExpires() : expires;

        // Delegates to the instance copy, so the same null checks apply to the merged values.
        return copyInLine.copy(
                adSystem1, adTitle1, impressions1, adServingId1, categories1,
                description1, advertiser1, pricing1, survey1, errors1,
                adVerifications1, creatives1, extensions1, viewableImpression1, expires1
        );
    }

    // Parse XML
    @NotNull
    public static InLineImpl parse(@NotNull XmlPullParser parser) throws XmlPullParserException, IOException {
        // Static entry point that hands the parser to the shared PARSER. XmlPullParserException
        // and IOException from any nested element parse reach the caller unchanged through
        // rethrow.
        return PARSER.createFromXmlPullParser(parser);
    }

    /**
     * Parser side of the class, implementing XmlElementParser. Besides createFromXmlPullParser, it
     * supplies static accessors that read and write the ValueDelegate holders used for the
     * single-valued optional fields.
     */
    public static final class Companion implements XmlElementParser {
        // Property metadata of the delegated locals used while parsing
        public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(
                        Reflection.getOrCreateKotlinClass(Companion.class), "adTitle", "<v#0>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(
                        Reflection.getOrCreateKotlinClass(Companion.class), "adServingId", "<v#1>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(
                        Reflection.getOrCreateKotlinClass(Companion.class), "description", "<v#2>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(
                        Reflection.getOrCreateKotlinClass(Companion.class), "advertiser", "<v#3>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(
                        Reflection.getOrCreateKotlinClass(Companion.class), "pricing", "<v#4>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(
                        Reflection.getOrCreateKotlinClass(Companion.class), "survey", "<v#5>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(
                        Reflection.getOrCreateKotlinClass(Companion.class), "viewableImpression", "<v#6>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(
                        Reflection.getOrCreateKotlinClass(Companion.class), "expires", "<v#7>"))
        };

        public Companion() {}

        /**
         * Each accessor pair uses a fixed index into delegatedProperties: 0 adTitle, 1
         * adServingId, 2 description, 3 advertiser, 4 pricing, 5 survey, 6 viewableImpression, 7
         * expires. The array order and these indices must change together, or an accessor would
         * pass another field's property metadata. The receiver is null because the holders are
         * locals, not members of an object.
         */
        public static final String getAdTitle(ValueDelegate delegate) {
            return (String) delegate.getValue(null, delegatedProperties[0]);
        }

        /**
         * Called from the AdTitle callback. A second AdTitle element calls it again with the newer
         * text.
         */
        public static final void setAdTitle(ValueDelegate delegate, String value) {
            delegate.setValue(null, delegatedProperties[0], value);
        }

        public static final String getAdServingId(ValueDelegate delegate) {
            return (String) delegate.getValue(null, delegatedProperties[1]);
        }

        public static final void setAdServingId(ValueDelegate delegate, String value) {
            delegate.setValue(null, delegatedProperties[1], value);
        }

        public static final String getDescription(ValueDelegate delegate) {
            return (String) delegate.getValue(null, delegatedProperties[2]);
        }

        public static final void setDescription(ValueDelegate delegate, String value) {
            delegate.setValue(null, delegatedProperties[2], value);
        }

        public static final Advertiser getAdvertiser(ValueDelegate delegate) {
            return (Advertiser) delegate.getValue(null, delegatedProperties[3]);
        }

        public static final void setAdvertiser(ValueDelegate delegate, Advertiser value) {
            delegate.setValue(null, delegatedProperties[3], value);
        }

        public static final Pricing getPricing(ValueDelegate delegate) {
            return (Pricing) delegate.getValue(null, delegatedProperties[4]);
        }

        public static final void setPricing(ValueDelegate delegate, Pricing value) {
            delegate.setValue(null, delegatedProperties[4], value);
        }

        public static final String getSurvey(ValueDelegate delegate) {
            return (String) delegate.getValue(null, delegatedProperties[5]);
        }

        public static final void setSurvey(ValueDelegate delegate, String value) {
            delegate.setValue(null, delegatedProperties[5], value);
        }

        public static final ViewableImpression getViewableImpression(ValueDelegate delegate) {
            return (ViewableImpression) delegate.getValue(null, delegatedProperties[6]);
        }

        public static final void setViewableImpression(ValueDelegate delegate, ViewableImpression value) {
            delegate.setValue(null, delegatedProperties[6], value);
        }

        /**
         * The cast matches the Integer that setExpires stores, so setExpires should stay the only
         * writer of this holder.
         */
        public static final Integer getExpires(ValueDelegate delegate) {
            return (Integer) delegate.getValue(null, delegatedProperties[7]);
        }

        public static final void setExpires(ValueDelegate delegate, Integer value) {
            delegate.setValue(null, delegatedProperties[7], value);
        }

        @Override
        @NotNull
        public InLineImpl createFromXmlPullParser(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
            // Java lambdas can only capture effectively final locals, so every value the callbacks
            // produce goes into a holder. ObjectRef holds adSystem, ValueDelegate holds the other
            // single-valued fields, and lists are mutated in place for repeated elements.
            ObjectRef adSystem = new ObjectRef();
            ValueDelegate adTitle = new ValueDelegate();
            // If no matching child occurs, a list stays empty rather than null, and it is handed
            // to the constructor as is.
            List<String> impressions = new ArrayList<>();
            ValueDelegate adServingId = new ValueDelegate();
            List<Category> categories = new ArrayList<>();
            ValueDelegate description = new ValueDelegate();
            ValueDelegate advertiser = new ValueDelegate();
            ValueDelegate pricing = new ValueDelegate();
            ValueDelegate survey = new ValueDelegate();
            List<String> errors = new ArrayList<>();
            List<Verification> adVerifications = new ArrayList<>();
            List<CreativeImpl> creatives = new ArrayList<>();
            List<Extension> extensions = new ArrayList<>();
            ValueDelegate viewableImpression = new ValueDelegate();
            ValueDelegate expires = new ValueDelegate();

            // Each pair maps a child tag name to a callback that parses that element from the same
            // xpp. The casts to Function0 and the Unit.INSTANCE returns make the callbacks fit the
            // Kotlin function type that parseElements takes.
            parseElements(xpp, TuplesKt.to(AD_SYSTEM, (Function0) () -> {
                // Every callback wraps its work in try/catch and passes the throwable to rethrow,
                // because Function0.invoke declares no checked exceptions while the nested parsers
                // declare XmlPullParserException and IOException.
                try {
                    // Assigning element directly means a later AdSystem element replaces an
                    // earlier one.
                    adSystem.element = AdSystemImpl.Companion.createFromXmlPullParser(xpp);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(AD_TITLE, (Function0) () -> {
                try {
                    setAdTitle(adTitle, PARSER.getContent(xpp));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(IMPRESSION, (Function0) () -> {
                try {
                    // Each Impression element's text is offered to the list through addIfNotNull,
                    // so several Impression elements yield several entries in document order.
                    CompanionSelectionKt.addIfNotNull(impressions, PARSER.getContent(xpp));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(AD_SERVING_ID, (Function0) () -> {
                try {
                    setAdServingId(adServingId, PARSER.getContent(xpp));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(CATEGORY, (Function0) () -> {
                try {
                    // Categories are parsed as structured elements by CategoryImpl, one entry per
                    // Category child.
                    categories.add(CategoryImpl.Companion.createFromXmlPullParser(xpp));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(DESCRIPTION, (Function0) () -> {
                try {
                    setDescription(description, PARSER.getContent(xpp));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(ADVERTISER, (Function0) () -> {
                try {
                    // Advertiser and Pricing are structured elements read by their own parsers,
                    // unlike the plain text fields read with getContent.
                    setAdvertiser(advertiser, AdvertiserImpl.Companion.createFromXmlPullParser(xpp));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(PRICING, (Function0) () -> {
                try {
                    setPricing(pricing, PricingImpl.Companion.createFromXmlPullParser(xpp));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(SURVEY, (Function0) () -> {
                try {
                    setSurvey(survey, PARSER.getContent(xpp));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(ERROR, (Function0) () -> {
                try {
                    // Error texts accumulate like impressions, one addIfNotNull call per Error
                    // element.
                    CompanionSelectionKt.addIfNotNull(errors, PARSER.getContent(xpp));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(AD_VERIFICATIONS, (Function0) () -> {
                try {
                    // For the wrapper element, a second parseElements call on the same parser is
                    // given only a Verification pair, so the verifications are collected from
                    // inside AdVerifications.
                    PARSER.parseElements(xpp, TuplesKt.to(VERIFICATION, (Function0) () -> {
                        try {
                            adVerifications.add(VerificationImpl.Companion.createFromXmlPullParser(xpp));
                        } catch (Throwable thrown) {
                            // The inner callback rethrows on its own because it is a separate
                            // Function0; the outer catch then passes the same throwable on
                            // unchanged.
                            throw rethrow(thrown);
                        }
                        return Unit.INSTANCE;
                    }));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(CREATIVES, (Function0) () -> {
                try {
                    PARSER.parseElements(xpp, TuplesKt.to(CREATIVE, (Function0) () -> {
                        try {
                            // Creatives use CreativeImpl.PARSER, the same shared parser-instance
                            // pattern as this class, rather than a Companion field.
                            creatives.add(CreativeImpl.PARSER.createFromXmlPullParser(xpp));
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                        return Unit.INSTANCE;
                    }));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(EXTENSIONS, (Function0) () -> {
                try {
                    PARSER.parseElements(xpp, TuplesKt.to(EXTENSION, (Function0) () -> {
                        try {
                            // Extensions follow the same wrapper pattern: one entry per Extension
                            // child inside Extensions.
                            extensions.add(ExtensionImpl.Companion.createFromXmlPullParser(xpp));
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                        return Unit.INSTANCE;
                    }));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(VIEWABLE_IMPRESSION, (Function0) () -> {
                try {
                    // ViewableImpression is parsed as a structured element and stored in its
                    // holder; a later occurrence calls the setter again.
                    ViewableImpression viewableImpressionValue = ViewableImpressionImpl.Companion.createFromXmlPullParser(xpp);
                    setViewableImpression(viewableImpression, viewableImpressionValue);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }), TuplesKt.to(EXPIRES, (Function0) () -> {
                try {
                    String expiresString = PARSER.getContent(xpp);
                    // The null check on getContent's result comes before toIntOrNull. For example,
                    // text "30" stores 30, while "thirty", or "3000000000" (beyond Int range),
                    // stores null.
                    Integer expiresValue = expiresString == null ? null : StringsKt.toIntOrNull(expiresString);
                    setExpires(expires, expiresValue);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            }));

            // Built only after parseElements returns, so every callback for the element has
            // already run. AdSystem and AdTitle go through Preconditions.checkNotNull with
            // messages naming them as required, while the other single values may be null and the
            // lists may be empty.
            return new InLineImpl(
                    (AdSystem) Preconditions.checkNotNull(adSystem.element, "AdSystem is required element."),
                    Preconditions.checkNotNull(getAdTitle(adTitle), "AdTitle is required element."),
                    impressions, getAdServingId(adServingId), categories, getDescription(description),
                    getAdvertiser(advertiser), getPricing(pricing), getSurvey(survey), errors,
                    adVerifications, creatives, extensions, getViewableImpression(viewableImpression),
                    getExpires(expires));
        }

        // Rethrows checked parser exceptions from inside element callbacks unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable, checked or not, is
            // thrown as is without wrapping. The RuntimeException return type is never produced;
            // it only lets callers write throw rethrow(...) so the compiler sees the lambda end
            // there.
            throw (T) thrown;
        }
    }
}
