/*
 * Holds one parsed Linear element as an immutable value and builds it from an XmlPullParser.
 * LinearParser.createFromXmlPullParser reads the skipOffset attribute, then passes child tag names
 * paired with handler objects to parseElements. Each handler parses its child and stores the
 * result, either in a ValueDelegate keyed by an entry of PROPERTIES or in a list it shares with
 * the caller. When the children are done, the Duration text becomes a number, skipOffset is
 * converted using that number, and all seven values go into a new LinearImpl.
 */
package ads.vast;

import ads.vast.model.AdParameters;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ads.vast.model.Linear;
import app.common.util.ValueDelegate;
import com.naver.ads.internal.video.TrackingImpl;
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
import xml.XmlElementParser;

public final class LinearImpl implements Linear {

    /**
     * These are the tag and attribute names for the Linear element. createFromXmlPullParser spells
     * the same names as string literals instead of reading these constants, so changing a constant
     * alone does not change what gets parsed.
     */
    @NotNull
    public static final String SKIP_OFFSET_ATTR = "skipOffset";
    @NotNull
    public static final String DURATION_TAG = "Duration";
    @NotNull
    public static final String MEDIA_FILES_TAG = "MediaFiles";
    @NotNull
    public static final String AD_PARAMETERS_TAG = "AdParameters";
    @NotNull
    public static final String TRACKING_EVENTS_TAG = "TrackingEvents";
    @NotNull
    public static final String TRACKING_TAG = "Tracking";
    @NotNull
    public static final String VIDEO_CLICKS_TAG = "VideoClicks";
    @NotNull
    public static final String ICONS_TAG = "Icons";
    @NotNull
    public static final String ICON_TAG = "Icon";
    /**
     * This shared parser is used by parse and by the handler classes for getContent and
     * parseElements. It keeps no per-call state in fields, because every call of
     * createFromXmlPullParser creates its own delegates and lists.
     */
    @NotNull
    public static final LinearParser PARSER = new LinearParser(null);

    /**
     * When built by the parser, this holds the result of TimeParser.parseTimeOrPercent, not the
     * raw attribute text.
     */
    public final long skipOffset;
    public final long duration;
    @Nullable
    public final MediaFilesImpl mediaFiles;
    @Nullable
    public final AdParameters adParameters;
    /**
     * This is never null. When built by the parser, it stays empty unless a Tracking handler runs,
     * and icons behaves the same way for Icon children.
     */
    @NotNull
    public final List<TrackingImpl> trackingEvents;
    @Nullable
    public final VideoClicks videoClicks;
    @NotNull
    public final List<VastIcon> icons;

    public LinearImpl(long skipOffset, long duration, @Nullable MediaFilesImpl mediaFiles, @Nullable AdParameters adParameters, @NotNull List<TrackingImpl> trackingEvents, @Nullable VideoClicks videoClicks, @NotNull List<VastIcon> icons) {
        // Both list arguments are checked for null before any field is set. The nullable fields
        // accept null without checks.
        Intrinsics.checkNotNullParameter(trackingEvents, "trackingEvents");
        Intrinsics.checkNotNullParameter(icons, "icons");
        this.skipOffset = skipOffset;
        this.duration = duration;
        this.mediaFiles = mediaFiles;
        this.adParameters = adParameters;
        // The lists are stored by reference without copying, so later changes the caller makes to
        // them are visible through this object.
        this.trackingEvents = trackingEvents;
        this.videoClicks = videoClicks;
        this.icons = icons;
    }

    /**
     * component1 to component7 return the fields in constructor order, from skipOffset first to
     * icons last.
     */
    public final long component1() {
        return getSkipOffset();
    }

    public final long component2() {
        return getDuration();
    }

    @Nullable
    public final MediaFilesImpl component3() {
        return getMediaFiles();
    }

    @Nullable
    public final AdParameters component4() {
        return getAdParameters();
    }

    @NotNull
    public final List<TrackingImpl> component5() {
        return getTrackingEvents();
    }

    @Nullable
    public final VideoClicks component6() {
        return getVideoClicks();
    }

    @NotNull
    public final List<VastIcon> component7() {
        return getIcons();
    }

    /**
     * All seven fields are compared in constructor order: primitives by value, objects through
     * Intrinsics.areEqual, which treats two nulls as equal. This matches hashCode, which mixes the
     * same fields.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearImpl)) {
            return false;
        }
        LinearImpl that = (LinearImpl) obj;
        if (getSkipOffset() != that.getSkipOffset()) {
            return false;
        }
        if (getDuration() != that.getDuration()) {
            return false;
        }
        if (!Intrinsics.areEqual(getMediaFiles(), that.getMediaFiles())) {
            return false;
        }
        if (!Intrinsics.areEqual(getAdParameters(), that.getAdParameters())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTrackingEvents(), that.getTrackingEvents())) {
            return false;
        }
        if (!Intrinsics.areEqual(getVideoClicks(), that.getVideoClicks())) {
            return false;
        }
        return Intrinsics.areEqual(getIcons(), that.getIcons());
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    @NotNull
    public List<VastIcon> getIcons() {
        return this.icons;
    }

    @Override
    public long getSkipOffset() {
        return this.skipOffset;
    }

    @Override
    @NotNull
    public List<TrackingImpl> getTrackingEvents() {
        return this.trackingEvents;
    }

    @Override
    @Nullable
    public AdParameters getAdParameters() {
        return this.adParameters;
    }

    @Override
    public int hashCode() {
        // The fields are chained with a multiplier of 31 in constructor order, and a null
        // mediaFiles, adParameters or videoClicks contributes 0. For example, skipOffset 5 and
        // duration 30 start the chain at 30 + 5 * 31 = 185. That value is multiplied by 31 before
        // the mediaFiles hash is added, and so on through trackingEvents, videoClicks and finally
        // icons, which is added last without a multiplier.
        int hashCode = Long.hashCode(getSkipOffset());
        int hashCode2 = Long.hashCode(getDuration());
        int hashCode3 = getMediaFiles() == null ? 0 : getMediaFiles().hashCode();
        int hashCode4 = getAdParameters() == null ? 0 : getAdParameters().hashCode();
        int hashCode5 = getVideoClicks() != null ? getVideoClicks().hashCode() : 0;
        return getIcons().hashCode() + ((getTrackingEvents().hashCode() + ((((hashCode2 + hashCode * 31) * 31 + hashCode3) * 31 + hashCode4) * 31)) * 31 + hashCode5) * 31;
    }

    @Override
    @Nullable
    public MediaFilesImpl getMediaFiles() {
        return this.mediaFiles;
    }

    @Override
    @Nullable
    public VideoClicks getVideoClicks() {
        return this.videoClicks;
    }

    @Override
    @NotNull
    public String toString() {
        long skipOffset = getSkipOffset();
        long duration = getDuration();
        MediaFilesImpl mediaFiles = getMediaFiles();
        AdParameters adParameters = getAdParameters();
        List<TrackingImpl> trackingEvents = getTrackingEvents();
        VideoClicks videoClicks = getVideoClicks();
        List<VastIcon> icons = getIcons();
        StringBuilder sb = new StringBuilder("LinearImpl(skipOffset=");
        sb.append(skipOffset);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", mediaFiles=");
        sb.append(mediaFiles);
        sb.append(", adParameters=");
        sb.append(adParameters);
        sb.append(", trackingEvents=");
        sb.append(trackingEvents);
        sb.append(", videoClicks=");
        sb.append(videoClicks);
        sb.append(", icons=");
        sb.append(icons);
        sb.append(")");
        return sb.toString();
    }

    @NotNull
    public final LinearImpl copy(long skipOffset, long duration, @Nullable MediaFilesImpl mediaFiles, @Nullable AdParameters adParameters, @NotNull List<TrackingImpl> trackingEvents, @Nullable VideoClicks videoClicks, @NotNull List<VastIcon> icons) {
        Intrinsics.checkNotNullParameter(trackingEvents, "trackingEvents");
        Intrinsics.checkNotNullParameter(icons, "icons");
        return new LinearImpl(skipOffset, duration, mediaFiles, adParameters, trackingEvents, videoClicks, icons);
    }

    /**
     * This parser turns a Linear element into a LinearImpl. The static get and set pairs reach
     * ValueDelegate holders through PROPERTIES, which lets the handler classes fill in single
     * values while parseElements runs.
     */
    public static final class LinearParser implements XmlElementParser {
        /**
         * These four property references serve only as keys. Index 0 is duration, 1 is mediaFiles,
         * 2 is adParameters and 3 is videoClicks, matching the getter and setter pairs below. A
         * wrong index would store or cast a value under another field's slot.
         */
        public static final KProperty[] PROPERTIES = {Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(LinearParser.class), "duration", "<v#0>")), Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(LinearParser.class), "mediaFiles", "<v#1>")), Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(LinearParser.class), "adParameters", "<v#2>")), Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(LinearParser.class), "videoClicks", "<v#3>"))};
        public LinearParser() {
        }

        public LinearParser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The handler classes call these assign methods. Each one forwards to the matching setter,
         * so the value lands in the delegate the handler was given.
         */
        public static final void assignDuration(ValueDelegate valueDelegate, String str) {
            setDuration(valueDelegate, str);
        }

        public static final void assignMediaFiles(ValueDelegate valueDelegate, MediaFilesImpl mediaFiles) {
            setMediaFiles(valueDelegate, mediaFiles);
        }

        public static final void assignAdParameters(ValueDelegate valueDelegate, AdParameters adParameters) {
            setAdParameters(valueDelegate, adParameters);
        }

        public static final void assignVideoClicks(ValueDelegate valueDelegate, VideoClicks videoClicks) {
            setVideoClicks(valueDelegate, videoClicks);
        }

        /**
         * Each getter casts whatever its delegate returns to the field's type, so a delegate must
         * be read with the same index it was written with.
         */
        public static final String getDuration(ValueDelegate valueDelegate) {
            return (String) valueDelegate.getValue(null, PROPERTIES[0]);
        }

        public static final void setDuration(ValueDelegate valueDelegate, String str) {
            valueDelegate.setValue(null, PROPERTIES[0], str);
        }

        public static final MediaFilesImpl getMediaFiles(ValueDelegate valueDelegate) {
            return (MediaFilesImpl) valueDelegate.getValue(null, PROPERTIES[1]);
        }

        public static final void setMediaFiles(ValueDelegate valueDelegate, MediaFilesImpl mediaFiles) {
            valueDelegate.setValue(null, PROPERTIES[1], mediaFiles);
        }

        public static final AdParameters getAdParameters(ValueDelegate valueDelegate) {
            return (AdParameters) valueDelegate.getValue(null, PROPERTIES[2]);
        }

        public static final void setAdParameters(ValueDelegate valueDelegate, AdParameters adParameters) {
            valueDelegate.setValue(null, PROPERTIES[2], adParameters);
        }

        public static final VideoClicks getVideoClicks(ValueDelegate valueDelegate) {
            return (VideoClicks) valueDelegate.getValue(null, PROPERTIES[3]);
        }

        public static final void setVideoClicks(ValueDelegate valueDelegate, VideoClicks videoClicks) {
            valueDelegate.setValue(null, PROPERTIES[3], videoClicks);
        }

        @Override
        @NotNull
        public LinearImpl createFromXmlPullParser(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
            Intrinsics.checkNotNullParameter(xpp, "xpp");
            // The attribute is read first, while the parser is on the Linear start tag.
            // XmlPullParser exposes attributes only on a start tag, and parsing the children moves
            // past it.
            String stringAttributeValue = getStringAttributeValue(xpp, "skipOffset");
            // There are four separate delegates, one per single-valued child, plus two lists for
            // the repeated ones. Each goes to exactly one handler below and is read back after
            // parseElements returns.
            ValueDelegate valueDelegateOf = new ValueDelegate();
            ValueDelegate valueDelegateOf2 = new ValueDelegate();
            ValueDelegate valueDelegateOf3 = new ValueDelegate();
            ArrayList<TrackingImpl> trackingEvents = new ArrayList<>();
            ValueDelegate valueDelegateOf4 = new ValueDelegate();
            ArrayList<VastIcon> icons = new ArrayList<>();
            // Each pair binds a child tag name to a handler that parses that child from this same
            // parser and writes into the delegate or list created above. The TrackingEvents and
            // Icons handlers call parseElements again for their own Tracking and Icon children.
            parseElements(xpp, 
                TuplesKt.to("Duration", new ParseDuration(xpp, valueDelegateOf)), 
                TuplesKt.to("MediaFiles", new ParseMediaFiles(xpp, valueDelegateOf2)), 
                TuplesKt.to("AdParameters", new ParseAdParameters(xpp, valueDelegateOf3)), 
                TuplesKt.to("TrackingEvents", new ParseTrackingEvents(xpp, trackingEvents)), 
                TuplesKt.to("VideoClicks", new ParseVideoClicks(xpp, valueDelegateOf4)), 
                TuplesKt.to("Icons", new ParseIcons(xpp, icons)));
            // Duration is converted first because its number is the second argument of the
            // skipOffset conversion on the next line.
            long duration = TimeParser.parseTime(getDuration(valueDelegateOf));
            // The new instance receives the same ArrayList objects the handlers filled, not
            // copies.
            return new LinearImpl(TimeParser.parseTimeOrPercent(stringAttributeValue, duration), duration, getMediaFiles(valueDelegateOf2), getAdParameters(valueDelegateOf3), trackingEvents, getVideoClicks(valueDelegateOf4), icons);
        }
    }

    /**
     * This static entry point delegates to the shared PARSER. Since skipOffset is read from the
     * current tag first, the parser should already be on the Linear start tag.
     */
    @NotNull
    public static LinearImpl parse(@NotNull XmlPullParser parser) throws XmlPullParserException, IOException {
        return PARSER.createFromXmlPullParser(parser);
    }

    // Each set bit of mask makes the matching argument fall back to the value of the given instance.
    public static LinearImpl copy$default(LinearImpl linear, long newSkipOffset, long newDuration, MediaFilesImpl mediaFiles, AdParameters adParameters, List trackingEvents, VideoClicks videoClicks, List icons, int mask, Object obj) {
        // For example, mask 5 sets bits 1 and 4. Then skipOffset and mediaFiles come from linear,
        // and the other five values come from the arguments. Bit 64 covers icons.
        long skipOffset = ((mask & 1) != 0 ? linear.getSkipOffset() : newSkipOffset);
        long duration = ((mask & 2) != 0 ? linear.getDuration() : newDuration);
        MediaFilesImpl mediaFiles2 = ((mask & 4) != 0 ? linear.getMediaFiles() : mediaFiles);
        AdParameters adParameters2 = ((mask & 8) != 0 ? linear.getAdParameters() : adParameters);
        List trackingEvents2 = ((mask & 16) != 0 ? linear.getTrackingEvents() : trackingEvents);
        VideoClicks videoClicks2 = ((mask & 32) != 0 ? linear.getVideoClicks() : videoClicks);
        return linear.copy(skipOffset, duration, mediaFiles2, adParameters2, trackingEvents2, videoClicks2, ((mask & 64) != 0 ? linear.getIcons() : icons));
    }
}
