/*
 * Holds a VAST Wrapper ad as an immutable value and builds one from XML. createFromXmlPullParser
 * first reads three boolean attributes from the current start tag. It then hands parseElements
 * nine tag-name and handler pairs, and each handler moves its element off the shared XmlPullParser
 * into a local list or ValueDelegate. The AdVerifications, Extensions and Creatives handlers call
 * parseElements again for their child tags, and the collected values are checked and passed to the
 * constructor. The static PARSER keeps no instance fields, so each parse starts with fresh
 * collectors; equals, hashCode, copy and the componentN methods all use the twelve fields in
 * constructor order.
 */
package ads.vast;

import app.common.util.Preconditions;
import app.common.util.ValueDelegate;
import com.naver.ads.internal.video.AdSystemImpl;
import com.naver.ads.internal.video.ExtensionImpl;
import com.naver.ads.internal.video.VerificationImpl;
import com.naver.ads.internal.video.ViewableImpressionImpl;
import com.naver.ads.video.vast.raw.AdSystem;
import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.Verification;
import com.naver.ads.video.vast.raw.ViewableImpression;
import xml.XmlElementParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ads.vast.model.Wrapper;

/**
 * Each field is final and set once in the primary constructor. The lists are stored as the
 * references passed in, so a later change to a caller's list shows through this object.
 */
public final class VastWrapper implements Wrapper {

    /**
     * Element names the parser looks for; the three names ending in ATTR are attribute names read
     * from the Wrapper start tag, not child elements.
     */
    @NotNull
    public static final String BLOCKED_AD_CATEGORIES_TAG = "BlockedAdCategories";

    @NotNull
    public static final String CREATIVE_TAG = "Creative";

    @NotNull
    public static final String FOLLOW_ADDITIONAL_WRAPPERS_ATTR = "followAdditionalWrappers";

    @NotNull
    public static final String ALLOW_MULTIPLE_ADS_ATTR = "allowMultipleAds";

    @NotNull
    public static final String FALLBACK_ON_NO_AD_ATTR = "fallbackOnNoAd";

    @NotNull
    public static final String IMPRESSION_TAG = "Impression";

    @NotNull
    public static final String VAST_AD_TAG_URI_TAG = "VastAdTagUri";

    @NotNull
    public static final String AD_SYSTEM_TAG = "AdSystem";

    @NotNull
    public static final String ERROR_TAG = "Error";

    @NotNull
    public static final String VIEWABLE_IMPRESSION_TAG = "ViewableImpression";

    @NotNull
    public static final String AD_VERIFICATIONS_TAG = "AdVerifications";

    @NotNull
    public static final String VERIFICATION_TAG = "Verification";

    @NotNull
    public static final String EXTENSIONS_TAG = "Extensions";

    @NotNull
    public static final String EXTENSION_TAG = "Extension";

    @NotNull
    public static final String CREATIVES_TAG = "Creatives";

    /**
     * One parser is shared by every call to parse. WrapperParser has no instance fields: all state
     * for a parse lives in locals of createFromXmlPullParser, so calls do not see each other's
     * data.
     */
    @NotNull
    public static final WrapperParser PARSER = new WrapperParser(null);

    /**
     * These two flags are primitives and always have a value; the parser gives true and false when
     * the attributes are absent.
     */
    public final boolean followAdditionalWrappers;
    public final boolean allowMultipleAds;

    /**
     * Nullable so that "no value" can be kept apart from an explicit false, unlike the two
     * primitive flags above.
     */
    @Nullable
    public final Boolean fallbackOnNoAd;

    /**
     * The parse path requires at least one entry, through checkCollectionNotEmpty. The constructor
     * only rejects null, so a direct caller can still pass an empty list.
     */
    @NotNull
    public final List<String> impressions;

    /**
     * Required: the parse path runs it through checkNotNull with the message "VastAdTagUri elem is
     * required value.", and the constructor rejects null.
     */
    @NotNull
    public final String vastAdTagUri;

    @Nullable
    public final AdSystem adSystem;

    @NotNull
    public final List<String> errors;

    @Nullable
    public final ViewableImpression viewableImpression;

    @NotNull
    public final List<Verification> adVerifications;

    @NotNull
    public final List<Extension> extensions;

    @NotNull
    public final List<CreativeImpl> creatives;

    @NotNull
    public final List<String> blockedAdCategories;

    /**
     * Only the seven non-null reference parameters are checked, each by its own name, so a null
     * list fails fast here. The three nullable values are stored without a check, and the two
     * flags cannot be null.
     */
    public VastWrapper(boolean followAdditionalWrappers, boolean allowMultipleAds, @Nullable Boolean fallbackOnNoAd, @NotNull List<String> impressions, @NotNull String vastAdTagUri, @Nullable AdSystem adSystem, @NotNull List<String> errors, @Nullable ViewableImpression viewableImpression, @NotNull List<Verification> adVerifications, @NotNull List<Extension> extensions, @NotNull List<CreativeImpl> creatives, @NotNull List<String> blockedAdCategories) {
        Intrinsics.checkNotNullParameter(impressions, "impressions");
        Intrinsics.checkNotNullParameter(vastAdTagUri, "vastAdTagUri");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(adVerifications, "adVerifications");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        Intrinsics.checkNotNullParameter(creatives, "creatives");
        Intrinsics.checkNotNullParameter(blockedAdCategories, "blockedAdCategories");
        this.followAdditionalWrappers = followAdditionalWrappers;
        this.allowMultipleAds = allowMultipleAds;
        this.fallbackOnNoAd = fallbackOnNoAd;
        this.impressions = impressions;
        this.vastAdTagUri = vastAdTagUri;
        this.adSystem = adSystem;
        this.errors = errors;
        this.viewableImpression = viewableImpression;
        this.adVerifications = adVerifications;
        this.extensions = extensions;
        this.creatives = creatives;
        this.blockedAdCategories = blockedAdCategories;
    }

    // Default-arguments constructor: bit 0 defaults followAdditionalWrappers to true, bit 1 allowMultipleAds to false
    public VastWrapper(boolean followAdditionalWrappers, boolean allowMultipleAds, Boolean fallbackOnNoAd, List impressions, String vastAdTagUri, AdSystem adSystem, List errors, ViewableImpression viewableImpression, List adVerifications, List extensions, List creatives, List blockedAdCategories, int mask, DefaultConstructorMarker marker) {
        // Mask bits above the first two are never read, so every other argument must be supplied
        // as given. For example, mask 3 gives followAdditionalWrappers true and allowMultipleAds
        // false, whatever the passed flags are. The marker is ignored.
        this((mask & 1) != 0 ? true : followAdditionalWrappers, (mask & 2) != 0 ? false : allowMultipleAds, fallbackOnNoAd, impressions, vastAdTagUri, adSystem, errors, viewableImpression, adVerifications, extensions, creatives, blockedAdCategories);
    }

    /**
     * Bits 0 to 11 of mask match the twelve fields in constructor order. A set bit keeps this
     * object's current value; a clear bit takes the argument. For example, mask 2047 (bits 0 to 10
     * set) keeps everything but blockedAdCategories, which comes from the argument. The last
     * parameter is not used.
     */
    public static VastWrapper copy$default(VastWrapper vastWrapper, boolean followAdditionalWrappers, boolean allowMultipleAds, Boolean fallbackOnNoAd, List impressions, String vastAdTagUri, AdSystem adSystem, List errors, ViewableImpression viewableImpression, List adVerifications, List extensions, List creatives, List blockedAdCategories, int mask, Object unused) {
        return vastWrapper.copy((mask & 1) != 0 ? vastWrapper.getFollowAdditionalWrappers() : followAdditionalWrappers, (mask & 2) != 0 ? vastWrapper.getAllowMultipleAds() : allowMultipleAds, (mask & 4) != 0 ? vastWrapper.getFallbackOnNoAd() : fallbackOnNoAd, (mask & 8) != 0 ? vastWrapper.getImpressions() : impressions, (mask & 16) != 0 ? vastWrapper.getVastAdTagUri() : vastAdTagUri, (mask & 32) != 0 ? vastWrapper.getAdSystem() : adSystem, (mask & 64) != 0 ? vastWrapper.getErrors() : errors, (mask & 128) != 0 ? vastWrapper.getViewableImpression() : viewableImpression, (mask & 256) != 0 ? vastWrapper.getAdVerifications() : adVerifications, (mask & 512) != 0 ? vastWrapper.getExtensions() : extensions, (mask & 1024) != 0 ? vastWrapper.getCreatives() : creatives, (mask & 2048) != 0 ? vastWrapper.getBlockedAdCategories() : blockedAdCategories);
    }

    /**
     * component1 to component12 return the fields in the same order as the constructor, which is
     * the order Kotlin destructuring relies on.
     */
    public final boolean component1() {
        return getFollowAdditionalWrappers();
    }

    public final boolean component2() {
        return getAllowMultipleAds();
    }

    @Nullable
    public final Boolean component3() {
        return getFallbackOnNoAd();
    }

    @NotNull
    public final List<String> component4() {
        return getImpressions();
    }

    @NotNull
    public final String component5() {
        return getVastAdTagUri();
    }

    @Nullable
    public final AdSystem component6() {
        return getAdSystem();
    }

    @NotNull
    public final List<String> component7() {
        return getErrors();
    }

    @Nullable
    public final ViewableImpression component8() {
        return getViewableImpression();
    }

    @NotNull
    public final List<Verification> component9() {
        return getAdVerifications();
    }

    @NotNull
    public final List<Extension> component10() {
        return getExtensions();
    }

    @NotNull
    public final List<CreativeImpl> component11() {
        return getCreatives();
    }

    @NotNull
    public final List<String> component12() {
        return getBlockedAdCategories();
    }

    /**
     * Runs the same null checks as the constructor and builds a new instance. The lists passed in
     * are shared with the new object, not copied here.
     */
    @NotNull
    public final VastWrapper copy(boolean followAdditionalWrappers, boolean allowMultipleAds, @Nullable Boolean fallbackOnNoAd, @NotNull List<String> impressions, @NotNull String vastAdTagUri, @Nullable AdSystem adSystem, @NotNull List<String> errors, @Nullable ViewableImpression viewableImpression, @NotNull List<Verification> adVerifications, @NotNull List<Extension> extensions, @NotNull List<CreativeImpl> creatives, @NotNull List<String> blockedAdCategories) {
        Intrinsics.checkNotNullParameter(impressions, "impressions");
        Intrinsics.checkNotNullParameter(vastAdTagUri, "vastAdTagUri");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(adVerifications, "adVerifications");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        Intrinsics.checkNotNullParameter(creatives, "creatives");
        Intrinsics.checkNotNullParameter(blockedAdCategories, "blockedAdCategories");
        return new VastWrapper(followAdditionalWrappers, allowMultipleAds, fallbackOnNoAd, impressions, vastAdTagUri, adSystem, errors, viewableImpression, adVerifications, extensions, creatives, blockedAdCategories);
    }

    @Override // ads.vast.model.Wrapper
    public boolean getFollowAdditionalWrappers() {
        return followAdditionalWrappers;
    }

    @Override // ads.vast.model.Wrapper
    public boolean getAllowMultipleAds() {
        return allowMultipleAds;
    }

    @Override // ads.vast.model.Wrapper
    @Nullable
    public Boolean getFallbackOnNoAd() {
        return fallbackOnNoAd;
    }

    @Override // ads.vast.model.Wrapper
    @NotNull
    public List<String> getImpressions() {
        return impressions;
    }

    @Override // ads.vast.model.Wrapper
    @NotNull
    public String getVastAdTagUri() {
        return vastAdTagUri;
    }

    @Override // ads.vast.model.Wrapper
    @Nullable
    public AdSystem getAdSystem() {
        return adSystem;
    }

    @Override // ads.vast.model.Wrapper
    @NotNull
    public List<String> getErrors() {
        return errors;
    }

    @Override // ads.vast.model.Wrapper
    @Nullable
    public ViewableImpression getViewableImpression() {
        return viewableImpression;
    }

    @Override // ads.vast.model.Wrapper
    @NotNull
    public List<Verification> getAdVerifications() {
        return adVerifications;
    }

    @Override // ads.vast.model.Wrapper
    @NotNull
    public List<Extension> getExtensions() {
        return extensions;
    }

    @Override // ads.vast.model.Wrapper
    @NotNull
    public List<CreativeImpl> getCreatives() {
        return creatives;
    }

    @Override // ads.vast.model.Wrapper
    @NotNull
    public List<String> getBlockedAdCategories() {
        return blockedAdCategories;
    }

    /**
     * Two wrappers are equal only if all twelve fields match. The two flags are compared with !=,
     * and the other fields with Intrinsics.areEqual, which treats two nulls as equal. This covers
     * fallbackOnNoAd, adSystem and viewableImpression, and the lists are compared element by
     * element through their own equals.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VastWrapper)) {
            return false;
        }
        VastWrapper vastWrapper = (VastWrapper) other;
        if (getFollowAdditionalWrappers() != vastWrapper.getFollowAdditionalWrappers() || getAllowMultipleAds() != vastWrapper.getAllowMultipleAds() || !Intrinsics.areEqual(getFallbackOnNoAd(), vastWrapper.getFallbackOnNoAd()) || !Intrinsics.areEqual(getImpressions(), vastWrapper.getImpressions()) || !Intrinsics.areEqual(getVastAdTagUri(), vastWrapper.getVastAdTagUri()) || !Intrinsics.areEqual(getAdSystem(), vastWrapper.getAdSystem()) || !Intrinsics.areEqual(getErrors(), vastWrapper.getErrors()) || !Intrinsics.areEqual(getViewableImpression(), vastWrapper.getViewableImpression()) || !Intrinsics.areEqual(getAdVerifications(), vastWrapper.getAdVerifications()) || !Intrinsics.areEqual(getExtensions(), vastWrapper.getExtensions()) || !Intrinsics.areEqual(getCreatives(), vastWrapper.getCreatives()) || !Intrinsics.areEqual(getBlockedAdCategories(), vastWrapper.getBlockedAdCategories())) {
            return false;
        }
        return true;
    }

    /**
     * Folds the twelve fields in constructor order with the usual multiply-by-31 chain. The
     * boolean flags add 1 or 0, and the three nullable fields add 0 when null. For example,
     * followAdditionalWrappers true, allowMultipleAds false and no fallbackOnNoAd give
     * (1*31+0)*31+0 = 961, which is then multiplied by 31 before the impressions hash is added.
     * Equal objects therefore hash equally.
     */
    @Override
    public int hashCode() {
        boolean followAdditionalWrappers = getFollowAdditionalWrappers();
        boolean allowMultipleAds = true;
        int followAdditionalWrappersHash = followAdditionalWrappers ? 1 : 0;
        if (followAdditionalWrappers) {
            followAdditionalWrappersHash = 1;
        }
        int result = followAdditionalWrappersHash * 31;
        // When the getter returns true, allowMultipleAds keeps its starting value true; otherwise
        // it takes the getter's false. Either way it ends up equal to getAllowMultipleAds().
        if (!getAllowMultipleAds()) {
            allowMultipleAds = getAllowMultipleAds();
        }
        return ((((((((((((((((getImpressions().hashCode() + ((((getFallbackOnNoAd() == null ? 0 : getFallbackOnNoAd().hashCode()) + ((result + (allowMultipleAds ? 1 : 0)) * 31)) * 31))) * 31) + getVastAdTagUri().hashCode()) * 31) + (getAdSystem() == null ? 0 : getAdSystem().hashCode())) * 31) + getErrors().hashCode()) * 31) + (getViewableImpression() != null ? getViewableImpression().hashCode() : 0)) * 31) + getAdVerifications().hashCode()) * 31) + getExtensions().hashCode()) * 31) + getCreatives().hashCode()) * 31) + getBlockedAdCategories().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // The text opens with the label WrapperImpl rather than VastWrapper, so log searches
        // should use that label. The fields follow in constructor order.
        StringBuilder sb = new StringBuilder("WrapperImpl(followAdditionalWrappers=");
        sb.append(getFollowAdditionalWrappers());
        sb.append(", allowMultipleAds=");
        sb.append(getAllowMultipleAds());
        sb.append(", fallbackOnNoAd=");
        sb.append(getFallbackOnNoAd());
        sb.append(", impressions=");
        sb.append(getImpressions());
        sb.append(", vastAdTagUri=");
        sb.append(getVastAdTagUri());
        sb.append(", adSystem=");
        sb.append(getAdSystem());
        sb.append(", errors=");
        sb.append(getErrors());
        sb.append(", viewableImpression=");
        sb.append(getViewableImpression());
        sb.append(", adVerifications=");
        sb.append(getAdVerifications());
        sb.append(", extensions=");
        sb.append(getExtensions());
        sb.append(", creatives=");
        sb.append(getCreatives());
        sb.append(", blockedAdCategories=");
        sb.append(getBlockedAdCategories());
        sb.append(')');
        return sb.toString();
    }

    /**
     * Convenience entry point. It forwards to the shared PARSER, so it follows the same
     * preconditions and throws the same parser and IO exceptions as createFromXmlPullParser.
     */
    @NotNull
    public static VastWrapper parse(@NotNull XmlPullParser parser) throws XmlPullParserException, IOException {
        return PARSER.createFromXmlPullParser(parser);
    }

    /**
     * Each parse creates one ValueDelegate per single-valued element. These typed static helpers
     * read and write a delegate through the matching entry of $$delegatedProperties, passing null
     * as the receiver.
     */
    public static final class WrapperParser implements XmlElementParser {
        // Property references of the delegated locals used while parsing
        public static final KProperty<?>[] $$delegatedProperties = {
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(WrapperParser.class), "vastAdTagUri", "<v#0>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(WrapperParser.class), "adSystem", "<v#1>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(WrapperParser.class), "viewableImpression", "<v#2>"))
        };

        /**
         * Extra constructor taking an unused marker; it only chains to the no-argument
         * constructor, which PARSER is built through.
         */
        public WrapperParser(DefaultConstructorMarker marker) {
            this();
        }

        public WrapperParser() {
        }

        /**
         * Index 0 of $$delegatedProperties is the vastAdTagUri entry; the value is cast to String
         * on the way out.
         */
        public static final String getVastAdTagUri(ValueDelegate delegate) {
            return (String) delegate.getValue(null, $$delegatedProperties[0]);
        }

        public static final void setVastAdTagUri(ValueDelegate delegate, String value) {
            delegate.setValue(null, $$delegatedProperties[0], value);
        }

        /**
         * Forwarding wrapper that VastAdTagUriHandler calls to store the element text.
         */
        public static final void access$setVastAdTagUri(ValueDelegate delegate, String value) {
            setVastAdTagUri(delegate, value);
        }

        /**
         * Index 1 of $$delegatedProperties is the adSystem entry; the stored value is cast back to
         * AdSystem.
         */
        public static final AdSystem getAdSystem(ValueDelegate delegate) {
            return (AdSystem) delegate.getValue(null, $$delegatedProperties[1]);
        }

        public static final void setAdSystem(ValueDelegate delegate, AdSystem value) {
            delegate.setValue(null, $$delegatedProperties[1], value);
        }

        /**
         * Forwarding wrapper that AdSystemHandler calls.
         */
        public static final void access$setAdSystem(ValueDelegate delegate, AdSystem value) {
            setAdSystem(delegate, value);
        }

        /**
         * Index 2 of $$delegatedProperties is the viewableImpression entry; the stored value is
         * cast back to ViewableImpression.
         */
        public static final ViewableImpression getViewableImpression(ValueDelegate delegate) {
            return (ViewableImpression) delegate.getValue(null, $$delegatedProperties[2]);
        }

        public static final void setViewableImpression(ValueDelegate delegate, ViewableImpression value) {
            delegate.setValue(null, $$delegatedProperties[2], value);
        }

        /**
         * Forwarding wrapper that ViewableImpressionHandler calls.
         */
        public static final void access$setViewableImpression(ValueDelegate delegate, ViewableImpression value) {
            setViewableImpression(delegate, value);
        }

        // Lets the handler bodies pass on checked parser exceptions unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T is erased at runtime, so the original exception is thrown
            // unchanged and this method never returns. Its RuntimeException return type only lets
            // callers write "throw sneakyThrow(t)" so the compiler sees the path end.
            throw (T) thrown;
        }

        /**
         * Builds a VastWrapper from the element the parser is on. All collectors are locals
         * captured by the handler objects, so nothing carries over between calls.
         */
        @Override // xml.XmlElementParser
        @NotNull
        public VastWrapper createFromXmlPullParser(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
            Intrinsics.checkNotNullParameter(xpp, "xpp");
            // Attributes are read first, because XmlPullParser exposes attributes only while it
            // sits on a START_TAG, and parseElements moves the parser on. The defaults, true for
            // followAdditionalWrappers and false for allowMultipleAds, are the same as those of
            // the default-arguments constructor. fallbackOnNoAd uses the form without a default
            // and so can be null.
            boolean followAdditionalWrappers = getBooleanAttributeValue(xpp, VastWrapper.FOLLOW_ADDITIONAL_WRAPPERS_ATTR, true);
            boolean allowMultipleAds = getBooleanAttributeValue(xpp, VastWrapper.ALLOW_MULTIPLE_ADS_ATTR, false);
            Boolean fallbackOnNoAd = getBooleanAttributeValue(xpp, VastWrapper.FALLBACK_ON_NO_AD_ATTR);
            // Nine pairs, one per element kind handled at this level. Every handler shares the
            // same xpp, so each reads from wherever parseElements has left the parser.
            Pair[] handlers = new Pair[9];
            // Impression, Error and BlockedAdCategories may repeat, so each has a list that its
            // handler appends to. VastAdTagUri, AdSystem and ViewableImpression each go into a
            // ValueDelegate instead.
            final List impressions = new ArrayList();
            handlers[0] = TuplesKt.to(VastWrapper.IMPRESSION_TAG, new ImpressionHandler(impressions, xpp));
            final ValueDelegate vastAdTagUri = new ValueDelegate();
            handlers[1] = TuplesKt.to(VastWrapper.VAST_AD_TAG_URI_TAG, new VastAdTagUriHandler(xpp, vastAdTagUri));
            final ValueDelegate adSystem = new ValueDelegate();
            handlers[2] = TuplesKt.to(VastWrapper.AD_SYSTEM_TAG, new AdSystemHandler(xpp, adSystem));
            final List errors = new ArrayList();
            handlers[3] = TuplesKt.to(VastWrapper.ERROR_TAG, new ErrorHandler(errors, xpp));
            final ValueDelegate viewableImpression = new ValueDelegate();
            handlers[4] = TuplesKt.to(VastWrapper.VIEWABLE_IMPRESSION_TAG, new ViewableImpressionHandler(xpp, viewableImpression));
            final List adVerifications = new ArrayList();
            handlers[5] = TuplesKt.to(VastWrapper.AD_VERIFICATIONS_TAG, new AdVerificationsHandler(xpp, adVerifications));
            final List extensions = new ArrayList();
            handlers[6] = TuplesKt.to(VastWrapper.EXTENSIONS_TAG, new ExtensionsHandler(xpp, extensions));
            final List creatives = new ArrayList();
            handlers[7] = TuplesKt.to(VastWrapper.CREATIVES_TAG, new CreativesHandler(xpp, creatives));
            final List blockedAdCategories = new ArrayList();
            handlers[8] = TuplesKt.to(VastWrapper.BLOCKED_AD_CATEGORIES_TAG, new BlockedAdCategoriesHandler(blockedAdCategories, xpp));
            // Child elements are handled here; once it returns, the locals hold everything read
            // from this Wrapper.
            parseElements(xpp, handlers);
            // Only impressions and the tag URI are checked. The other lists are passed as
            // collected, even when empty, and adSystem and viewableImpression are whatever their
            // delegates hold. The list objects built above become the fields of the result.
            return new VastWrapper(followAdditionalWrappers, allowMultipleAds, fallbackOnNoAd, Preconditions.checkCollectionNotEmpty(impressions, "impressions"), Preconditions.checkNotNull(getVastAdTagUri(vastAdTagUri), "VastAdTagUri elem is required value."), getAdSystem(adSystem), errors, getViewableImpression(viewableImpression), adVerifications, extensions, creatives, blockedAdCategories);
        }

        /**
         * Handler for Impression elements. Each call passes the element's text from getContent to
         * addIfNotNull on the shared impressions list.
         */
        public static final class ImpressionHandler extends Lambda<Unit> implements Function0<Unit> {
            public final List $impressions;
            public final XmlPullParser $parser;

            public ImpressionHandler(List list, XmlPullParser parser) {
                super(0);
                this.$impressions = list;
                this.$parser = parser;
            }

            /**
             * Returning Unit.INSTANCE meets the Function0 contract; the real work is in invoke2.
             */
            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            /**
             * Function0.invoke declares no checked exceptions, so parser and IO failures are
             * caught as Throwable and rethrown unchanged through sneakyThrow. They then reach
             * createFromXmlPullParser's throws clause.
             */
            public final void invoke2() {
                try {
                    CompanionSelectionKt.addIfNotNull(this.$impressions, VastWrapper.PARSER.getContent(this.$parser));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        }

        /**
         * Handler for VastAdTagUri. It stores the element text in the vastAdTagUri delegate that
         * createFromXmlPullParser checks with checkNotNull after parsing.
         */
        public static final class VastAdTagUriHandler extends Lambda<Unit> implements Function0<Unit> {
            public final XmlPullParser $parser;
            public final ValueDelegate $delegate;

            public VastAdTagUriHandler(XmlPullParser parser, ValueDelegate delegate) {
                super(0);
                this.$parser = parser;
                this.$delegate = delegate;
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            /**
             * Reads the text through the shared PARSER's getContent. That is possible because
             * WrapperParser holds no state, so any instance gives the same result.
             */
            public final void invoke2() {
                try {
                    WrapperParser.access$setVastAdTagUri(this.$delegate, VastWrapper.PARSER.getContent(this.$parser));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        }

        /**
         * Handler for AdSystem. It hands the parser to AdSystemImpl's own parser and stores the
         * object returned in the adSystem delegate.
         */
        public static final class AdSystemHandler extends Lambda<Unit> implements Function0<Unit> {
            public final XmlPullParser $parser;
            public final ValueDelegate $delegate;

            public AdSystemHandler(XmlPullParser parser, ValueDelegate delegate) {
                super(0);
                this.$parser = parser;
                this.$delegate = delegate;
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                try {
                    WrapperParser.access$setAdSystem(this.$delegate, AdSystemImpl.Companion.createFromXmlPullParser(this.$parser));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        }

        /**
         * Handler for Error elements, treated like Impression: each element's text is passed to
         * addIfNotNull on the errors list.
         */
        public static final class ErrorHandler extends Lambda<Unit> implements Function0<Unit> {
            public final List $errors;
            public final XmlPullParser $parser;

            public ErrorHandler(List list, XmlPullParser parser) {
                super(0);
                this.$errors = list;
                this.$parser = parser;
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                try {
                    CompanionSelectionKt.addIfNotNull(this.$errors, VastWrapper.PARSER.getContent(this.$parser));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        }

        /**
         * Handler for ViewableImpression. ViewableImpressionImpl's parser builds the object, which
         * goes into the viewableImpression delegate.
         */
        public static final class ViewableImpressionHandler extends Lambda<Unit> implements Function0<Unit> {
            public final XmlPullParser $parser;
            public final ValueDelegate $delegate;

            public ViewableImpressionHandler(XmlPullParser parser, ValueDelegate delegate) {
                super(0);
                this.$parser = parser;
                this.$delegate = delegate;
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                try {
                    WrapperParser.access$setViewableImpression(this.$delegate, ViewableImpressionImpl.Companion.createFromXmlPullParser(this.$parser));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        }

        /**
         * Handler for the AdVerifications container. It does not read text itself but calls
         * parseElements again on the same parser, with Verification as the only registered tag.
         */
        public static final class AdVerificationsHandler extends Lambda<Unit> implements Function0<Unit> {
            public final XmlPullParser $parser;
            public final List $adVerifications;

            public AdVerificationsHandler(XmlPullParser parser, List list) {
                super(0);
                this.$parser = parser;
                this.$adVerifications = list;
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            /**
             * The nested call gets a new one-entry pair array built on each invocation, wrapping
             * the same adVerifications list, so every AdVerifications block adds to one shared
             * list.
             */
            public final void invoke2() {
                try {
                    VastWrapper.PARSER.parseElements(this.$parser, new Pair[]{TuplesKt.to(VastWrapper.VERIFICATION_TAG, new VerificationHandler(this.$adVerifications, this.$parser))});
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * Handler for a single Verification child. Unlike the text handlers, it adds the
             * object built by VerificationImpl on every call, with no null filtering here.
             */
            public static final class VerificationHandler extends Lambda<Unit> implements Function0<Unit> {
                public final List $adVerifications;
                public final XmlPullParser $parser;

                public VerificationHandler(List list, XmlPullParser parser) {
                    super(0);
                    this.$adVerifications = list;
                    this.$parser = parser;
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    try {
                        this.$adVerifications.add(VerificationImpl.Companion.createFromXmlPullParser(this.$parser));
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            }
        }

        /**
         * Handler for the Extensions container. Like AdVerifications, it calls parseElements again
         * with Extension as the only registered tag.
         */
        public static final class ExtensionsHandler extends Lambda<Unit> implements Function0<Unit> {
            public final XmlPullParser $parser;
            public final List $extensions;

            public ExtensionsHandler(XmlPullParser parser, List list) {
                super(0);
                this.$parser = parser;
                this.$extensions = list;
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                try {
                    VastWrapper.PARSER.parseElements(this.$parser, new Pair[]{TuplesKt.to(VastWrapper.EXTENSION_TAG, new ExtensionHandler(this.$extensions, this.$parser))});
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * Handler for a single Extension child: each call adds the object built by
             * ExtensionImpl to the shared extensions list.
             */
            public static final class ExtensionHandler extends Lambda<Unit> implements Function0<Unit> {
                public final List $extensions;
                public final XmlPullParser $parser;

                public ExtensionHandler(List list, XmlPullParser parser) {
                    super(0);
                    this.$extensions = list;
                    this.$parser = parser;
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    try {
                        this.$extensions.add(ExtensionImpl.Companion.createFromXmlPullParser(this.$parser));
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            }
        }

        /**
         * Handler for the Creatives container. It calls parseElements again with Creative as the
         * only registered tag, filling the creatives list passed to the constructor.
         */
        public static final class CreativesHandler extends Lambda<Unit> implements Function0<Unit> {
            public final XmlPullParser $parser;
            public final List $creatives;

            public CreativesHandler(XmlPullParser parser, List list) {
                super(0);
                this.$parser = parser;
                this.$creatives = list;
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                try {
                    VastWrapper.PARSER.parseElements(this.$parser, new Pair[]{TuplesKt.to(VastWrapper.CREATIVE_TAG, new CreativeHandler(this.$creatives, this.$parser))});
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * Handler for a single Creative child. It uses CreativeImpl's static PARSER and adds
             * one entry to the creatives list for each call.
             */
            public static final class CreativeHandler extends Lambda<Unit> implements Function0<Unit> {
                public final List $creatives;
                public final XmlPullParser $parser;

                public CreativeHandler(List list, XmlPullParser parser) {
                    super(0);
                    this.$creatives = list;
                    this.$parser = parser;
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    try {
                        this.$creatives.add(CreativeImpl.PARSER.createFromXmlPullParser(this.$parser));
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            }
        }

        /**
         * Handler for BlockedAdCategories. It is treated as a text element: each element's content
         * is passed to addIfNotNull, so repeated elements give one string each.
         */
        public static final class BlockedAdCategoriesHandler extends Lambda<Unit> implements Function0<Unit> {
            public final List $blockedAdCategories;
            public final XmlPullParser $parser;

            public BlockedAdCategoriesHandler(List list, XmlPullParser parser) {
                super(0);
                this.$blockedAdCategories = list;
                this.$parser = parser;
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            /**
             * Uses the same catch-and-rethrow as the other handlers, so a failure here ends the
             * whole parse with the original exception.
             */
            public final void invoke2() {
                try {
                    CompanionSelectionKt.addIfNotNull(this.$blockedAdCategories, VastWrapper.PARSER.getContent(this.$parser));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        }
    }
}
