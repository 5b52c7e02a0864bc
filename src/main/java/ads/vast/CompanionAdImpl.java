/*
 * Holds one companion ad read from VAST XML and builds it from an XmlPullParser positioned on the
 * ad's start tag. The nested Companion object is the parser: it reads the size, id, slot and
 * renderingMode attributes first. It then hands parseElements a table of child element names and
 * callbacks that fill lists and three ValueDelegate slots, and finally passes everything to the
 * constructor. The instance has final fields, getters with read* aliases, field-by-field equals,
 * hashCode and toString, and copy methods that build a new instance with chosen fields replaced.
 */
package ads.vast;

import ads.vast.model.AdParameters;
import com.naver.ads.internal.video.StaticResourceImpl;
import com.naver.ads.internal.video.TrackingImpl;
import com.naver.ads.video.vast.ResolvedCompanion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ads.vast.model.CompanionAd;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.common.util.Preconditions;
import app.common.util.ValueDelegate;

import xml.XmlElementParser;

public final class CompanionAdImpl implements CompanionAd {

    /**
     * Shared parser instance; parse() and the TrackingEvents callback both call through it, so it
     * must be set up before any parsing starts.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Read as an attribute of the companion's start tag, not as a child element.
     */
    public static final String RENDERING_MODE_TAG = "renderingMode";
    /**
     * The names from here through TRACKING_TAG are child element names used as keys in the
     * callback tables of createFromXmlPullParser.
     */
    public static final String STATIC_RESOURCE_TAG = "StaticResource";
    public static final String IFRAME_RESOURCE_TAG = "IFrameResource";
    public static final String HTML_RESOURCE_TAG = "HTMLResource";
    public static final String AD_PARAMETERS_TAG = "AdParameters";
    public static final String ALT_TEXT_TAG = "AltText";
    public static final String COMPANION_CLICK_TRACKING_TAG = "CompanionClickTracking";
    public static final String COMPANION_CLICK_THROUGH_TAG = "CompanionClickThrough";
    public static final String TRACKING_EVENTS_TAG = "TrackingEvents";
    public static final String TRACKING_TAG = "Tracking";
    /**
     * The names from here to the end of the group are attribute names read directly from the start
     * tag.
     */
    public static final String WIDTH_TAG = "width";
    public static final String HEIGHT_TAG = "height";
    public static final String ID_TAG = "id";
    public static final String ASSET_WIDTH_TAG = "assetWidth";
    public static final String ASSET_HEIGHT_TAG = "assetHeight";
    public static final String EXPANDED_WIDTH_TAG = "expandedWidth";
    public static final String EXPANDED_HEIGHT_TAG = "expandedHeight";
    public static final String AD_SLOT_ID_TAG = "adSlotID";

    /**
     * Primitive because the parser only builds an instance when both attributes are present; every
     * other size field is boxed and may be null.
     */
    public final int width;
    public final int height;
    public final String id;
    /**
     * Boxed so that an absent size can be held as null, which equals and hashCode treat as a
     * distinct value.
     */
    public final Integer assetWidth;
    public final Integer assetHeight;
    public final Integer expandedWidth;
    public final Integer expandedHeight;
    public final String adSlotId;
    /**
     * Never null: the constructor rejects null, and the parser substitutes DEFAULT when the
     * attribute yields nothing.
     */
    public final ResolvedCompanion.RenderingMode renderingMode;
    /**
     * The lists are stored as given, so later changes to the caller's list show through this
     * object and its equals and hashCode.
     */
    public final List<StaticResourceImpl> staticResources;
    public final List<String> iFrameResources;
    public final List<String> htmlResources;
    public final AdParameters adParameters;
    public final String altText;
    public final List<String> companionClickTrackings;
    public final String companionClickThrough;
    public final List<TrackingImpl> trackingEvents;

    /**
     * Only the six parameters typed as non-null are checked; the others, including every boxed
     * size and the three single-text fields, may be null.
     */
    public CompanionAdImpl(int width, int height, String id, Integer assetWidth, Integer assetHeight, Integer expandedWidth, Integer expandedHeight, String adSlotId, ResolvedCompanion.RenderingMode renderingMode, List<StaticResourceImpl> staticResources, List<String> iFrameResources, List<String> htmlResources, AdParameters adParameters, String altText, List<String> companionClickTrackings, String companionClickThrough, List<TrackingImpl> trackingEvents) {
        // Each check throws before any field is assigned, so a half-built instance is never
        // produced.
        Intrinsics.checkNotNullParameter(renderingMode, "renderingMode");
        Intrinsics.checkNotNullParameter(staticResources, "staticResources");
        Intrinsics.checkNotNullParameter(iFrameResources, "iFrameResources");
        Intrinsics.checkNotNullParameter(htmlResources, "htmlResources");
        Intrinsics.checkNotNullParameter(companionClickTrackings, "companionClickTrackings");
        Intrinsics.checkNotNullParameter(trackingEvents, "trackingEvents");
        this.width = width;
        this.height = height;
        this.id = id;
        this.assetWidth = assetWidth;
        this.assetHeight = assetHeight;
        this.expandedWidth = expandedWidth;
        this.expandedHeight = expandedHeight;
        this.adSlotId = adSlotId;
        this.renderingMode = renderingMode;
        this.staticResources = staticResources;
        this.iFrameResources = iFrameResources;
        this.htmlResources = htmlResources;
        this.adParameters = adParameters;
        this.altText = altText;
        this.companionClickTrackings = companionClickTrackings;
        this.companionClickThrough = companionClickThrough;
        this.trackingEvents = trackingEvents;
    }

    /**
     * Each read* method returns the same value as its get* counterpart; they exist alongside the
     * interface getters and add no logic.
     */
    public final int readWidth() {
        return getWidth();
    }

    public final int readHeight() {
        return getHeight();
    }

    public final String readId() {
        return getId();
    }

    public final Integer readAssetWidth() {
        return getAssetWidth();
    }

    public final Integer readAssetHeight() {
        return getAssetHeight();
    }

    public final Integer readExpandedWidth() {
        return getExpandedWidth();
    }

    public final Integer readExpandedHeight() {
        return getExpandedHeight();
    }

    public final String readAdSlotId() {
        return getAdSlotId();
    }

    public final ResolvedCompanion.RenderingMode readRenderingMode() {
        return getRenderingMode();
    }

    public final List<StaticResourceImpl> readStaticResources() {
        return getStaticResources();
    }

    public final List<String> readIFrameResources() {
        return getIFrameResources();
    }

    public final List<String> readHtmlResources() {
        return getHtmlResources();
    }

    public final AdParameters readAdParameters() {
        return getAdParameters();
    }

    public final String readAltText() {
        return getAltText();
    }

    public final List<String> readCompanionClickTrackings() {
        return getCompanionClickTrackings();
    }

    public final String readCompanionClickThrough() {
        return getCompanionClickThrough();
    }

    public final List<TrackingImpl> readTrackingEvents() {
        return getTrackingEvents();
    }

    /**
     * Interface getters return the stored fields directly; equals, hashCode, toString and the mask
     * copy all go through these rather than the fields.
     */
    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Integer getAssetWidth() {
        return this.assetWidth;
    }

    @Override
    public Integer getAssetHeight() {
        return this.assetHeight;
    }

    @Override
    public Integer getExpandedWidth() {
        return this.expandedWidth;
    }

    @Override
    public Integer getExpandedHeight() {
        return this.expandedHeight;
    }

    @Override
    public String getAdSlotId() {
        return this.adSlotId;
    }

    @Override
    public ResolvedCompanion.RenderingMode getRenderingMode() {
        return this.renderingMode;
    }

    @Override
    public List<StaticResourceImpl> getStaticResources() {
        return this.staticResources;
    }

    @Override
    public List<String> getIFrameResources() {
        return this.iFrameResources;
    }

    @Override
    public List<String> getHtmlResources() {
        return this.htmlResources;
    }

    @Override
    public AdParameters getAdParameters() {
        return this.adParameters;
    }

    @Override
    public String getAltText() {
        return this.altText;
    }

    @Override
    public List<String> getCompanionClickTrackings() {
        return this.companionClickTrackings;
    }

    @Override
    public String getCompanionClickThrough() {
        return this.companionClickThrough;
    }

    @Override
    public List<TrackingImpl> getTrackingEvents() {
        return this.trackingEvents;
    }

    /**
     * Produces a single line with every field in declaration order, for example
     * CompanionAdImpl(width=300, height=250, id=null, ...); null fields print as the text null,
     * and lists use their own toString.
     */
    @Override
    @NotNull
    public String toString() {
        int width;
        int height;
        String id;
        Integer assetWidth;
        Integer assetHeight;
        Integer expandedWidth;
        Integer expandedHeight;
        String adSlotId;
        ResolvedCompanion.RenderingMode renderingMode;
        List staticResources;
        List iFrameResources;
        List htmlResources;
        AdParameters adParameters;
        String altText;
        List companionClickTrackings;
        String companionClickThrough;
        List trackingEvents;
        // Values are read once through the getters before formatting, so each appears exactly as
        // the getter returns it.
        width = getWidth();
        height = getHeight();
        id = getId();
        assetWidth = getAssetWidth();
        assetHeight = getAssetHeight();
        expandedWidth = getExpandedWidth();
        expandedHeight = getExpandedHeight();
        adSlotId = getAdSlotId();
        renderingMode = getRenderingMode();
        staticResources = getStaticResources();
        iFrameResources = getIFrameResources();
        htmlResources = getHtmlResources();
        adParameters = getAdParameters();
        altText = getAltText();
        companionClickTrackings = getCompanionClickTrackings();
        companionClickThrough = getCompanionClickThrough();
        trackingEvents = getTrackingEvents();
        StringBuilder sb = new StringBuilder();
        sb.append("CompanionAdImpl(");
        sb.append("width=").append(width).append(", ");
        sb.append("height=").append(height).append(", ");
        sb.append("id=").append(id).append(", ");
        sb.append("assetWidth=").append(assetWidth).append(", ");
        sb.append("assetHeight=").append(assetHeight).append(", ");
        sb.append("expandedWidth=").append(expandedWidth).append(", ");
        sb.append("expandedHeight=").append(expandedHeight).append(", ");
        sb.append("adSlotId=").append(adSlotId).append(", ");
        sb.append("renderingMode=").append(renderingMode).append(", ");
        sb.append("staticResources=").append(staticResources).append(", ");
        sb.append("iFrameResources=").append(iFrameResources).append(", ");
        sb.append("htmlResources=").append(htmlResources).append(", ");
        sb.append("adParameters=").append(adParameters).append(", ");
        sb.append("altText=").append(altText).append(", ");
        sb.append("companionClickTrackings=").append(companionClickTrackings).append(", ");
        sb.append("companionClickThrough=").append(companionClickThrough).append(", ");
        sb.append("trackingEvents=").append(trackingEvents);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Combines the same seventeen fields that equals compares, so equal objects always hash alike;
     * nullable fields contribute 0 when null. Example: width 300 and height 250 start the result
     * at 31*300+250 = 9550 before the remaining fields are folded in.
     */
    @Override
    public int hashCode() {
        int result = (31 * Integer.hashCode(getWidth())) + Integer.hashCode(getHeight());
        result = ((((((((((result * 31) + (getId() != null ? getId().hashCode() : 0)) * 31) + (getAssetWidth() != null ? getAssetWidth().hashCode() : 0)) * 31) + (getAssetHeight() != null ? getAssetHeight().hashCode() : 0)) * 31) + (getExpandedWidth() != null ? getExpandedWidth().hashCode() : 0)) * 31) + (getExpandedHeight() != null ? getExpandedHeight().hashCode() : 0)) * 31;
        // renderingMode and the four lists are hashed without null guards because the constructor
        // guarantees they are non-null.
        result = (((result + (getAdSlotId() != null ? getAdSlotId().hashCode() : 0)) * 31) + getRenderingMode().hashCode()) * 31;
        result = ((result + getStaticResources().hashCode()) * 31) + getIFrameResources().hashCode();
        result = (((result * 31) + getHtmlResources().hashCode()) * 31) + (getAdParameters() != null ? getAdParameters().hashCode() : 0);
        result = (((result * 31) + (getAltText() != null ? getAltText().hashCode() : 0)) * 31) + getCompanionClickTrackings().hashCode();
        result = (result * 31) + (getCompanionClickThrough() != null ? getCompanionClickThrough().hashCode() : 0);
        result = (result * 31) + getTrackingEvents().hashCode();
        return result;
    }

    /**
     * Compares all seventeen fields; only another CompanionAdImpl can be equal, and lists compare
     * by their own equals, so two lists with the same entries in the same order match.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof CompanionAdImpl)) return false;
        CompanionAdImpl other = (CompanionAdImpl) o;
        // Primitive sizes use ==; the boxed ones below go through areEqual, which treats two nulls
        // as equal.
        if (getWidth() != other.getWidth()) return false;
        if (getHeight() != other.getHeight()) return false;
        if (!Intrinsics.areEqual(getId(), other.getId())) return false;
        if (!Intrinsics.areEqual(getAssetWidth(), other.getAssetWidth())) return false;
        if (!Intrinsics.areEqual(getAssetHeight(), other.getAssetHeight())) return false;
        if (!Intrinsics.areEqual(getExpandedWidth(), other.getExpandedWidth())) return false;
        if (!Intrinsics.areEqual(getExpandedHeight(), other.getExpandedHeight())) return false;
        if (!Intrinsics.areEqual(getAdSlotId(), other.getAdSlotId())) return false;
        // renderingMode is compared by reference.
        if (getRenderingMode() != other.getRenderingMode()) return false;
        if (!Intrinsics.areEqual(getStaticResources(), other.getStaticResources())) return false;
        if (!Intrinsics.areEqual(getIFrameResources(), other.getIFrameResources())) return false;
        if (!Intrinsics.areEqual(getHtmlResources(), other.getHtmlResources())) return false;
        if (!Intrinsics.areEqual(getAdParameters(), other.getAdParameters())) return false;
        if (!Intrinsics.areEqual(getAltText(), other.getAltText())) return false;
        if (!Intrinsics.areEqual(getCompanionClickTrackings(), other.getCompanionClickTrackings())) return false;
        if (!Intrinsics.areEqual(getCompanionClickThrough(), other.getCompanionClickThrough())) return false;
        if (!Intrinsics.areEqual(getTrackingEvents(), other.getTrackingEvents())) return false;
        return true;
    }

    /**
     * Static entry point that delegates to the shared Companion parser, so callers need no access
     * to the nested class.
     */
    @NotNull
    public static CompanionAdImpl parse(@NotNull XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        return Companion.createFromXmlPullParser(xmlPullParser);
    }

    /**
     * Repeats the constructor's null checks and returns a new instance; the given lists are passed
     * through, not copied.
     */
    @NotNull
    public final CompanionAdImpl copy(int width, int height, String id, Integer assetWidth, Integer assetHeight, Integer expandedWidth, Integer expandedHeight, String adSlotId, ResolvedCompanion.RenderingMode renderingMode, List<StaticResourceImpl> staticResources, List<String> iFrameResources, List<String> htmlResources, AdParameters adParameters, String altText, List<String> companionClickTrackings, String companionClickThrough, List<TrackingImpl> trackingEvents) {
        Intrinsics.checkNotNullParameter(renderingMode, "renderingMode");
        Intrinsics.checkNotNullParameter(staticResources, "staticResources");
        Intrinsics.checkNotNullParameter(iFrameResources, "iFrameResources");
        Intrinsics.checkNotNullParameter(htmlResources, "htmlResources");
        Intrinsics.checkNotNullParameter(companionClickTrackings, "companionClickTrackings");
        Intrinsics.checkNotNullParameter(trackingEvents, "trackingEvents");
        return new CompanionAdImpl(
                width,
                height,
                id,
                assetWidth,
                assetHeight,
                expandedWidth,
                expandedHeight,
                adSlotId,
                renderingMode,
                staticResources,
                iFrameResources,
                htmlResources,
                adParameters,
                altText,
                companionClickTrackings,
                companionClickThrough,
                trackingEvents
        );
    }

    // Each set bit in mask takes that field from the source object instead of the given argument.
    public static CompanionAdImpl copy(CompanionAdImpl obj, int width, int height, String id, Integer assetWidth, Integer assetHeight, Integer expandedWidth, Integer expandedHeight, String adSlotId, ResolvedCompanion.RenderingMode renderingMode, List staticResources, List iFrameResources, List htmlResources, AdParameters adParameters, String altText, List companionClickTrackings, String companionClickThrough, List trackingEvents, int mask, Object marker) {
        // Example: mask 3 sets bits 1 and 2, so width and height come from obj and all other
        // fields from the arguments. Bit n+1 of 1, 2, 4 ... 65536 matches the nth constructor
        // parameter, so the order must stay aligned with the constructor.
        if ((mask & 1) != 0) width = obj.getWidth();
        if ((mask & 2) != 0) height = obj.getHeight();
        if ((mask & 4) != 0) id = obj.getId();
        if ((mask & 8) != 0) assetWidth = obj.getAssetWidth();
        if ((mask & 16) != 0) assetHeight = obj.getAssetHeight();
        if ((mask & 32) != 0) expandedWidth = obj.getExpandedWidth();
        if ((mask & 64) != 0) expandedHeight = obj.getExpandedHeight();
        if ((mask & 128) != 0) adSlotId = obj.getAdSlotId();
        if ((mask & 256) != 0) renderingMode = obj.getRenderingMode();
        if ((mask & 512) != 0) staticResources = obj.getStaticResources();
        if ((mask & 1024) != 0) iFrameResources = obj.getIFrameResources();
        if ((mask & 2048) != 0) htmlResources = obj.getHtmlResources();
        if ((mask & 4096) != 0) adParameters = obj.getAdParameters();
        if ((mask & 8192) != 0) altText = obj.getAltText();
        if ((mask & 16384) != 0) companionClickTrackings = obj.getCompanionClickTrackings();
        if ((mask & 32768) != 0) companionClickThrough = obj.getCompanionClickThrough();
        if ((mask & 65536) != 0) trackingEvents = obj.getTrackingEvents();
        // The final instance is built through copy, so the non-null checks still apply to whatever
        // each field ended up as.
        return obj.copy(
                width,
                height,
                id,
                assetWidth,
                assetHeight,
                expandedWidth,
                expandedHeight,
                adSlotId,
                renderingMode,
                staticResources,
                iFrameResources,
                htmlResources,
                adParameters,
                altText,
                companionClickTrackings,
                companionClickThrough,
                trackingEvents
        );
    }

    /**
     * Implements XmlElementParser, so parseElements, getContent and the attribute readers called
     * below come from that type.
     */
    public static final class Companion implements XmlElementParser {
        // Property references for the delegated locals adParameters, altText and companionClickThrough.
        public static final KProperty<?>[] delegatedProperties = {
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(Companion.class), "adParameters", "<v#0>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(Companion.class), "altText", "<v#1>")),
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(Companion.class), "companionClickThrough", "<v#2>"))
        };

        /**
         * Used by the static Companion field, which passes null; it simply runs the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Each accessor pairs a delegate with its entry in delegatedProperties: index 0 for
         * adParameters, 1 for altText, 2 for companionClickThrough. Changing the array order
         * breaks this mapping.
         */
        public static final void setAdParameters(ValueDelegate delegate, AdParameters value) {
            delegate.setValue(null, delegatedProperties[0], value);
        }

        public static final void setAltText(ValueDelegate delegate, String value) {
            delegate.setValue(null, delegatedProperties[1], value);
        }

        public static final void setCompanionClickThrough(ValueDelegate delegate, String value) {
            delegate.setValue(null, delegatedProperties[2], value);
        }

        /**
         * The cast relies on only setAdParameters writing to that delegate; the other getters rely
         * on the same pairing.
         */
        public static final AdParameters getAdParameters(ValueDelegate delegate) {
            return (AdParameters) delegate.getValue(null, delegatedProperties[0]);
        }

        public static final String getAltText(ValueDelegate delegate) {
            return (String) delegate.getValue(null, delegatedProperties[1]);
        }

        public static final String getCompanionClickThrough(ValueDelegate delegate) {
            return (String) delegate.getValue(null, delegatedProperties[2]);
        }

        /**
         * Reads one companion element; the parser must be on its start tag when called, and how
         * far it has advanced on return is decided by parseElements.
         */
        @Override
        @NotNull
        public CompanionAdImpl createFromXmlPullParser(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
            Intrinsics.checkNotNullParameter(xpp, "xpp");
            // Attributes are read first because XmlPullParser only exposes the attributes of the
            // current start tag; once parseElements advances into child elements they are no
            // longer available.
            Integer width = getIntegerAttributeValue(xpp, WIDTH_TAG);
            Integer height = getIntegerAttributeValue(xpp, HEIGHT_TAG);
            String id = getStringAttributeValue(xpp, ID_TAG);
            Integer assetWidth = getIntegerAttributeValue(xpp, ASSET_WIDTH_TAG);
            Integer assetHeight = getIntegerAttributeValue(xpp, ASSET_HEIGHT_TAG);
            Integer expandedWidth = getIntegerAttributeValue(xpp, EXPANDED_WIDTH_TAG);
            Integer expandedHeight = getIntegerAttributeValue(xpp, EXPANDED_HEIGHT_TAG);
            String adSlotId = getStringAttributeValue(xpp, AD_SLOT_ID_TAG);
            // When RenderingMode.Companion.parse yields null, for example because the attribute is
            // absent, the next line falls back to DEFAULT, so renderingMode is never null.
            ResolvedCompanion.RenderingMode parsedRenderingMode = ResolvedCompanion.RenderingMode.Companion.parse(getStringAttributeValue(xpp, RENDERING_MODE_TAG));
            ResolvedCompanion.RenderingMode renderingMode = parsedRenderingMode == null ? ResolvedCompanion.RenderingMode.DEFAULT : parsedRenderingMode;
            // Eight pairs, one per supported child element; each maps the element name to a
            // callback that consumes that element from the same parser.
            Pair[] elements = new Pair[8];
            // Accumulators are created before the callbacks because every callback captures them;
            // lists gather repeated elements.
            ArrayList<StaticResourceImpl> staticResources = new ArrayList<>();
            ArrayList<String> iFrameResources = new ArrayList<>();
            ArrayList<String> htmlResources = new ArrayList<>();
            // Java lambdas cannot reassign captured locals, so each single-valued child is written
            // into a ValueDelegate object that the lambda can mutate instead.
            ValueDelegate adParametersDelegate = new ValueDelegate();
            ValueDelegate altTextDelegate = new ValueDelegate();
            ArrayList<String> companionClickTrackings = new ArrayList<>();
            ValueDelegate companionClickThroughDelegate = new ValueDelegate();
            ArrayList<TrackingImpl> trackingEvents = new ArrayList<>();
            // Each callback wraps its work in try/catch with rethrow because Function0.invoke
            // declares no checked exceptions, while the nested parsers throw IOException and
            // XmlPullParserException; rethrow lets them reach the caller unchanged.
            elements[0] = TuplesKt.to(STATIC_RESOURCE_TAG, (Function0<Unit>) () -> {
                try {
                    staticResources.add(StaticResourceImpl.Companion.createFromXmlPullParser(xpp));
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return Unit.INSTANCE;
            });
            // IFrameResource and HTMLResource both take the element's text through getContent and
            // hand it to ListUtils.addContent with their own list.
            elements[1] = TuplesKt.to(IFRAME_RESOURCE_TAG, (Function0<Unit>) () -> {
                try {
                    ListUtils.addContent(iFrameResources, CompanionAdImpl.Companion.getContent(xpp));
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return Unit.INSTANCE;
            });
            elements[2] = TuplesKt.to(HTML_RESOURCE_TAG, (Function0<Unit>) () -> {
                try {
                    ListUtils.addContent(htmlResources, CompanionAdImpl.Companion.getContent(xpp));
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return Unit.INSTANCE;
            });
            // AdParameters is parsed by its own parser and stored in the delegate, not a list, so
            // the field holds a single value.
            elements[3] = TuplesKt.to(AD_PARAMETERS_TAG, (Function0<Unit>) () -> {
                try {
                    setAdParameters(adParametersDelegate, AdParametersImpl.PARSER.createFromXmlPullParser(xpp));
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return Unit.INSTANCE;
            });
            // AltText and CompanionClickThrough each keep one text value in their delegate, unlike
            // CompanionClickTracking, whose texts go into a list.
            elements[4] = TuplesKt.to(ALT_TEXT_TAG, (Function0<Unit>) () -> {
                try {
                    setAltText(altTextDelegate, CompanionAdImpl.Companion.getContent(xpp));
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return Unit.INSTANCE;
            });
            elements[5] = TuplesKt.to(COMPANION_CLICK_TRACKING_TAG, (Function0<Unit>) () -> {
                try {
                    ListUtils.addContent(companionClickTrackings, CompanionAdImpl.Companion.getContent(xpp));
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return Unit.INSTANCE;
            });
            elements[6] = TuplesKt.to(COMPANION_CLICK_THROUGH_TAG, (Function0<Unit>) () -> {
                try {
                    setCompanionClickThrough(companionClickThroughDelegate, CompanionAdImpl.Companion.getContent(xpp));
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return Unit.INSTANCE;
            });
            // TrackingEvents is a wrapper element: its callback runs a second, one-entry table
            // over the same parser so that each Tracking child inside it becomes one TrackingImpl.
            elements[7] = TuplesKt.to(TRACKING_EVENTS_TAG, (Function0<Unit>) () -> {
                try {
                    // The shared Companion is used because this code sits inside a lambda, where
                    // the nested parse needs an explicit XmlElementParser to call parseElements
                    // on.
                    XmlElementParser trackingParser = CompanionAdImpl.Companion;
                    Pair[] trackingElements = new Pair[1];
                    // The inner callback has its own try/catch because it is a separate Function0;
                    // without it the checked exceptions from TrackingImpl parsing could not leave
                    // the lambda.
                    trackingElements[0] = TuplesKt.to(TRACKING_TAG, (Function0<Unit>) () -> {
                        try {
                            trackingEvents.add(TrackingImpl.Companion.createFromXmlPullParser(xpp));
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                        return Unit.INSTANCE;
                    });
                    // Child elements of TrackingEvents other than Tracking have no entry in this
                    // table and add nothing to trackingEvents.
                    trackingParser.parseElements(xpp, trackingElements);
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return Unit.INSTANCE;
            });
            // All collection happens inside this call; the delegates are only read after it
            // returns, so reading them earlier would miss values set by the callbacks.
            parseElements(xpp, elements);
            // width and height are the only attributes checked for presence before construction;
            // each is checked, then unboxed with intValue. Elements that never appeared leave
            // their lists empty, and the three delegate values are whatever an unset delegate
            // returns.
            return new CompanionAdImpl(
                    ((Number) Preconditions.checkNotNull(width, "width is required attribute.")).intValue(),
                    ((Number) Preconditions.checkNotNull(height, "height is required attribute.")).intValue(),
                    id,
                    assetWidth,
                    assetHeight,
                    expandedWidth,
                    expandedHeight,
                    adSlotId,
                    renderingMode,
                    staticResources,
                    iFrameResources,
                    htmlResources,
                    getAdParameters(adParametersDelegate),
                    getAltText(altTextDelegate),
                    companionClickTrackings,
                    getCompanionClickThrough(companionClickThroughDelegate),
                    trackingEvents
            );
        }

        // Lets checked parser exceptions pass through the element callbacks unchanged.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable, checked or not, is
            // thrown as is. The RuntimeException return type only lets callers write throw
            // rethrow(t) so the compiler sees the branch end, and no value is ever returned.
            throw (T) thrown;
        }
    }
}
