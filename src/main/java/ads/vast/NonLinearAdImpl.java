/*
 * Value holder for one NonLinear ad element, plus the parser that builds it from XML.
 * Companion.createFromXmlPullParser reads the element's attributes, creates empty lists and a
 * ValueDelegate, then runs parseElements with five tag-to-callback pairs; each callback reads from
 * the same parser and writes into those shared containers. After parsing returns, the lists and
 * the delegate's click-through value are passed to the constructor, which keeps them by reference.
 * The equals, hashCode, toString, copy and componentN methods follow the Kotlin data-class pattern
 * over all fourteen fields in constructor order.
 */
package ads.vast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.common.util.ValueDelegate;
import ads.vast.model.NonLinear;
import com.naver.ads.internal.video.StaticResourceImpl;
import xml.XmlElementParser;

/**
 * Fields are final, but the list fields hold whatever List was passed in, so their contents can
 * still change after construction.
 */
public final class NonLinearAdImpl implements NonLinear {
    @Nullable
    public final String id;
    @Nullable
    public final Integer width;
    @Nullable
    public final Integer height;
    @Nullable
    public final Integer expandedWidth;
    @Nullable
    public final Integer expandedHeight;
    @Nullable
    public final Boolean scalable;
    @Nullable
    public final Boolean maintainAspectRatio;
    @Nullable
    public final String apiFramework;
    /**
     * As a primitive long, unlike the boxed fields, this cannot be null; the parser fills it from
     * TimeParser.parseTime on the attribute text.
     */
    public final long minSuggestedDuration;
    @NotNull
    public final List<StaticResourceImpl> staticResources;
    @NotNull
    public final List<String> iFrameResources;
    @NotNull
    public final List<String> htmlResources;
    /**
     * The click-through is a single nullable string while click trackings are a list; the parser
     * keeps the click-through in a ValueDelegate until construction.
     */
    @Nullable
    public final String nonLinearClickThrough;
    @NotNull
    public final List<String> nonLinearClickTrackings;

    /**
     * Stores each argument as given, with no validation or copying; the parameter order here
     * defines the componentN numbering and the argument order for copy.
     */
    public NonLinearAdImpl(
            @Nullable String id,
            @Nullable Integer width,
            @Nullable Integer height,
            @Nullable Integer expandedWidth,
            @Nullable Integer expandedHeight,
            @Nullable Boolean scalable,
            @Nullable Boolean maintainAspectRatio,
            @Nullable String apiFramework,
            long minSuggestedDuration,
            @NotNull List<StaticResourceImpl> staticResources,
            @NotNull List<String> iFrameResources,
            @NotNull List<String> htmlResources,
            @Nullable String nonLinearClickThrough,
            @NotNull List<String> nonLinearClickTrackings) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.expandedWidth = expandedWidth;
        this.expandedHeight = expandedHeight;
        this.scalable = scalable;
        this.maintainAspectRatio = maintainAspectRatio;
        this.apiFramework = apiFramework;
        this.minSuggestedDuration = minSuggestedDuration;
        this.staticResources = staticResources;
        this.iFrameResources = iFrameResources;
        this.htmlResources = htmlResources;
        this.nonLinearClickThrough = nonLinearClickThrough;
        this.nonLinearClickTrackings = nonLinearClickTrackings;
    }

    @Override
    @Nullable
    public String getId() {
        return id;
    }


    @Override
    @Nullable
    public Integer getWidth() {
        return width;
    }

    @Override
    @Nullable
    public Integer getHeight() {
        return height;
    }

    @Override
    @Nullable
    public Integer getExpandedWidth() {
        return expandedWidth;
    }

    @Override
    @Nullable
    public Integer getExpandedHeight() {
        return expandedHeight;
    }

    @Override
    @Nullable
    public Boolean getScalable() {
        return scalable;
    }

    @Override
    @Nullable
    public Boolean getMaintainAspectRatio() {
        return maintainAspectRatio;
    }

    @Override
    @Nullable
    public String getApiFramework() {
        return apiFramework;
    }

    @Override
    public long getMinSuggestedDuration() {
        return minSuggestedDuration;
    }

    @Override
    @NotNull
    public List<StaticResourceImpl> getStaticResources() {
        return staticResources;
    }

    @Override
    @NotNull
    public List<String> getIFrameResources() {
        return iFrameResources;
    }

    @Override
    @NotNull
    public List<String> getHtmlResources() {
        return htmlResources;
    }

    @Override
    @Nullable
    public String getNonLinearClickThrough() {
        return nonLinearClickThrough;
    }

    @Override
    @NotNull
    public List<String> getNonLinearClickTrackings() {
        return nonLinearClickTrackings;
    }

    /**
     * The componentN accessors expose fields by position for Kotlin destructuring: component1 is
     * id and component14 is nonLinearClickTrackings, following constructor order.
     */
    @Nullable
    public final String component1() {
        return getId();
    }

    @Nullable
    public final Integer component2() {
        return getWidth();
    }

    @Nullable
    public final Integer component3() {
        return getHeight();
    }

    @Nullable
    public final Integer component4() {
        return getExpandedWidth();
    }

    @Nullable
    public final Integer component5() {
        return getExpandedHeight();
    }

    @Nullable
    public final Boolean component6() {
        return getScalable();
    }

    @Nullable
    public final Boolean component7() {
        return getMaintainAspectRatio();
    }

    @Nullable
    public final String component8() {
        return getApiFramework();
    }

    public final long component9() {
        return getMinSuggestedDuration();
    }

    @NotNull
    public final List<StaticResourceImpl> component10() {
        return getStaticResources();
    }

    @NotNull
    public final List<String> component11() {
        return getIFrameResources();
    }

    @NotNull
    public final List<String> component12() {
        return getHtmlResources();
    }

    @Nullable
    public final String component13() {
        return getNonLinearClickThrough();
    }

    @NotNull
    public final List<String> component14() {
        return getNonLinearClickTrackings();
    }

    /**
     * Every field must be passed, since Java has no default arguments, so changing one value means
     * passing all the others from the existing ad. List arguments are shared with the new
     * instance, not duplicated.
     */
    @NotNull
    public final NonLinearAdImpl copy(
            @Nullable String id,
            @Nullable Integer width,
            @Nullable Integer height,
            @Nullable Integer expandedWidth,
            @Nullable Integer expandedHeight,
            @Nullable Boolean scalable,
            @Nullable Boolean maintainAspectRatio,
            @Nullable String apiFramework,
            long minSuggestedDuration,
            @NotNull List<StaticResourceImpl> staticResources,
            @NotNull List<String> iFrameResources,
            @NotNull List<String> htmlResources,
            @Nullable String nonLinearClickThrough,
            @NotNull List<String> nonLinearClickTrackings) {
        return new NonLinearAdImpl(
                id,
                width,
                height,
                expandedWidth,
                expandedHeight,
                scalable,
                maintainAspectRatio,
                apiFramework,
                minSuggestedDuration,
                staticResources,
                iFrameResources,
                htmlResources,
                nonLinearClickThrough,
                nonLinearClickTrackings
        );
    }

    /**
     * Compares all fourteen fields with Intrinsics.areEqual, which treats two nulls as equal;
     * lists compare element by element in order, so the same trackings in a different order make
     * two ads unequal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NonLinearAdImpl)) {
            return false;
        }
        NonLinearAdImpl other = (NonLinearAdImpl) o;
        if (!Intrinsics.areEqual(getId(), other.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWidth(), other.getWidth())) {
            return false;
        }
        if (!Intrinsics.areEqual(getHeight(), other.getHeight())) {
            return false;
        }
        if (!Intrinsics.areEqual(getExpandedWidth(), other.getExpandedWidth())) {
            return false;
        }
        if (!Intrinsics.areEqual(getExpandedHeight(), other.getExpandedHeight())) {
            return false;
        }
        if (!Intrinsics.areEqual(getScalable(), other.getScalable())) {
            return false;
        }
        if (!Intrinsics.areEqual(getMaintainAspectRatio(), other.getMaintainAspectRatio())) {
            return false;
        }
        if (!Intrinsics.areEqual(getApiFramework(), other.getApiFramework())) {
            return false;
        }
        // The duration is compared with != directly because it is a primitive long.
        if (getMinSuggestedDuration() != other.getMinSuggestedDuration()) {
            return false;
        }
        if (!Intrinsics.areEqual(getStaticResources(), other.getStaticResources())) {
            return false;
        }
        if (!Intrinsics.areEqual(getIFrameResources(), other.getIFrameResources())) {
            return false;
        }
        if (!Intrinsics.areEqual(getHtmlResources(), other.getHtmlResources())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNonLinearClickThrough(), other.getNonLinearClickThrough())) {
            return false;
        }
        return Intrinsics.areEqual(getNonLinearClickTrackings(), other.getNonLinearClickTrackings());
    }

    /**
     * Folds the fields in equals order with the usual multiply-by-31 step, using 0 for nulls, so
     * equal ads hash equally. For example, with every nullable field null, a duration of 0 and all
     * four lists empty (an empty List hashes to 1), the result stays 0 through the duration, then
     * becomes 1, 32, 993, 30783 and finally 954274.
     */
    @Override
    public int hashCode() {
        int result = getId() == null ? 0 : getId().hashCode();
        result = result * 31 + (getWidth() == null ? 0 : getWidth().hashCode());
        result = result * 31 + (getHeight() == null ? 0 : getHeight().hashCode());
        result = result * 31 + (getExpandedWidth() == null ? 0 : getExpandedWidth().hashCode());
        result = result * 31 + (getExpandedHeight() == null ? 0 : getExpandedHeight().hashCode());
        result = result * 31 + (getScalable() == null ? 0 : getScalable().hashCode());
        result = result * 31 + (getMaintainAspectRatio() == null ? 0 : getMaintainAspectRatio().hashCode());
        result = result * 31 + (getApiFramework() == null ? 0 : getApiFramework().hashCode());
        // Long.hashCode mixes the upper and lower 32 bits of the duration, so large values still
        // affect the hash.
        result = result * 31 + Long.hashCode(getMinSuggestedDuration());
        result = result * 31 + getStaticResources().hashCode();
        result = result * 31 + getIFrameResources().hashCode();
        result = result * 31 + getHtmlResources().hashCode();
        result = result * 31 + (getNonLinearClickThrough() == null ? 0 : getNonLinearClickThrough().hashCode());
        result = result * 31 + getNonLinearClickTrackings().hashCode();
        return result;
    }

    /**
     * Lists print through their own toString, and null fields appear as the text null.
     */
    @Override
    @NotNull
    public String toString() {
        return "NonLinearAdImpl(id=" + getId() + ", width=" + getWidth() + ", height=" + getHeight()
                + ", expandedWidth=" + getExpandedWidth() + ", expandedHeight=" + getExpandedHeight() + ", scalable="
                + getScalable() + ", maintainAspectRatio=" + getMaintainAspectRatio() + ", apiFramework="
                + getApiFramework() + ", minSuggestedDuration=" + getMinSuggestedDuration() + ", staticResources="
                + getStaticResources() + ", iFrameResources=" + getIFrameResources() + ", htmlResources="
                + getHtmlResources() + ", nonLinearClickThrough=" + getNonLinearClickThrough()
                + ", nonLinearClickTrackings=" + getNonLinearClickTrackings() + ")";
    }

    /**
     * Single shared parser instance; the adder callbacks call getContent on it, and parse
     * delegates to it.
     */
    public static final @NotNull
    Companion PARSER = new Companion();


    /**
     * Parses a NonLinear element; the attribute getters, parseElements and getContent it calls
     * come from XmlElementParser.
     */
    public static final class Companion implements XmlElementParser {

        @Override
        @NotNull
        public NonLinearAdImpl createFromXmlPullParser(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
            // Attributes are read first, while xpp is still on this element's start tag;
            // XmlPullParser exposes attributes only at a START_TAG event, so these reads must come
            // before parseElements moves into the children.
            String id = getStringAttributeValue(xpp, "id");
            Integer width = getIntegerAttributeValue(xpp, "width");
            Integer height = getIntegerAttributeValue(xpp, "height");
            Integer expandedWidth = getIntegerAttributeValue(xpp, "expandedWidth");
            Integer expandedHeight = getIntegerAttributeValue(xpp, "expandedHeight");
            Boolean scalable = getBooleanAttributeValue(xpp, "scalable");
            Boolean maintainAspectRatio = getBooleanAttributeValue(xpp, "maintainAspectRatio");
            String apiFramework = getStringAttributeValue(xpp, "apiFramework");
            String minSuggestedDurationText = getStringAttributeValue(xpp, "minSuggestedDuration");
            // The duration text is converted to a long here; how absent or malformed text is
            // handled is left to TimeParser.parseTime.
            long minSuggestedDuration = TimeParser.parseTime(minSuggestedDurationText);
            List<StaticResourceImpl> staticResources = new ArrayList<>();
            List<String> iFrameResources = new ArrayList<>();
            List<String> htmlResources = new ArrayList<>();

            // A mutable holder is needed because ClickThroughReader, a separate object, has to
            // store the value, and Java gives it no way to assign this method's local variables.
            final ValueDelegate nonLinearClickThrough = new ValueDelegate();

            List<String> nonLinearClickTrackings = new ArrayList<>();

            // Each Pair maps a child element name to the callback that handles it; all five
            // callbacks share xpp, so each reads whatever element the parser is on when it runs.
            // Adding a child element type means adding a pair and its container here and passing
            // that container to the constructor.
            parseElements(xpp,

                    new Pair<>("StaticResource", new StaticResourceAdder(staticResources, xpp)),
                    new Pair<>("IFrameResource", new IFrameResourceAdder(iFrameResources, xpp)),
                    new Pair<>("HTMLResource", new HtmlResourceAdder(htmlResources, xpp)),

                    new Pair<>("NonLinearClickThrough", new ClickThroughReader(xpp, nonLinearClickThrough)),
                    new Pair<>("NonLinearClickTracking", new ClickTrackingAdder(nonLinearClickTrackings, xpp))

            );

            // Runs after parseElements, so the lists hold everything the callbacks added and the
            // delegate holds the click-through stored by ClickThroughReader.
            return new NonLinearAdImpl(
                    id,
                    width,
                    height,
                    expandedWidth,
                    expandedHeight,
                    scalable,
                    maintainAspectRatio,
                    apiFramework,
                    minSuggestedDuration,
                    staticResources,
                    iFrameResources,
                    htmlResources,
                    getNonLinearClickThrough(nonLinearClickThrough),
                    nonLinearClickTrackings
            );
        }

        /**
         * Writes through the delegate using the single property reference at index 0 and a null
         * receiver, the same two arguments getNonLinearClickThrough passes when reading.
         */
        public static void setNonLinearClickThrough(@NotNull ValueDelegate nonLinearClickThrough, String value) {
            nonLinearClickThrough.setValue(null, $$delegatedProperties[0], value);

        }

        /**
         * Casts the delegate's Object result back to String; the parser calls this once, after all
         * callbacks have run.
         */
        public static String getNonLinearClickThrough(@NotNull ValueDelegate nonLinearClickThrough) {
            return (String) nonLinearClickThrough.getValue(null, $$delegatedProperties[0]);
        }

        /**
         * Holds one KProperty describing a property named nonLinearClickThrough; the delegate
         * accessors receive it as their property argument.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
                Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(Companion.class), "nonLinearClickThrough", "<v#0>"))
        };
    }

    /**
     * Static entry point that delegates to PARSER; the caller must have the parser positioned on
     * the NonLinear start tag for the attribute reads to work.
     */
    @NotNull
    public static NonLinearAdImpl parse(@NotNull XmlPullParser xmlParser) throws XmlPullParserException, IOException {
        return PARSER.createFromXmlPullParser(xmlParser);
    }

    /**
     * Tag and attribute name constants; createFromXmlPullParser spells the same strings inline
     * rather than using them, so changing a constant here leaves parsing unchanged.
     */
    public static final @NotNull String htmlResourceTag = "HTMLResource";
    public static final @NotNull String clickThroughTag = "NonLinearClickThrough";
    public static final @NotNull String clickTrackingTag = "NonLinearClickTracking";

    /**
     * idTag through minSuggestedDurationTag are attribute names read from the element itself; the
     * other constants name child elements.
     */
    public static final @NotNull String idTag = "id";
    public static final @NotNull String widthTag = "width";
    public static final @NotNull String heightTag = "height";
    public static final @NotNull String expandedWidthTag = "expandedWidth";
    public static final @NotNull String expandedHeightTag = "expandedHeight";
    public static final @NotNull String scalableTag = "scalable";
    public static final @NotNull String maintainAspectRatioTag = "maintainAspectRatio";
    public static final @NotNull String apiFrameworkTag = "apiFramework";
    public static final @NotNull String minSuggestedDurationTag = "minSuggestedDuration";
    public static final @NotNull String staticResourceTag = "StaticResource";
    public static final @NotNull String iFrameResourceTag = "IFrameResource";

}
