/*
 * Holds the parsed contents of a VAST NonLinearAds element, its NonLinear creatives and its
 * tracking events, with value-style equals, hashCode, toString and copy. The nested Creator parses
 * the element from an XmlPullParser by passing parseElements a table from child tag name to
 * callback. NonLinear children are parsed one at a time by NonLinearAdImpl.PARSER. A
 * TrackingEvents child is walked with a second, nested table whose Tracking entries go to
 * TrackingImpl. Both lists grow in document order and are handed to the constructor once the
 * element is done.
 */
package ads.vast;

import ads.vast.model.NonLinearAds;
import com.naver.ads.internal.video.TrackingImpl;
import com.naver.ads.video.vast.raw.Tracking;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import xml.XmlElementParser;

public final class NonLinearAdsImpl implements NonLinearAds {

    /**
     * Creatives in the order they appear in the XML.
     */
    public final List<NonLinearAdImpl> nonLinears;
    public final List<Tracking> trackingEvents;

    public NonLinearAdsImpl(
            List<NonLinearAdImpl> nonLinears,
            List<? extends Tracking> trackingEvents
    ) {
        this.nonLinears = nonLinears;
        // Stores the given list reference without copying; the cast only changes the declared
        // element type.
        this.trackingEvents = (List<Tracking>) trackingEvents;
    }

    /**
     * Returns the same list as getNonLinears, reached through the override.
     */
    @NotNull
    public final List<NonLinearAdImpl> nonLinearList() {
        return getNonLinears();
    }

    @Override
    @NotNull
    public List<NonLinearAdImpl> getNonLinears() {
        return nonLinears;
    }

    @NotNull
    public final List<Tracking> listTrackingEvents() {
        return getTrackingEvents();
    }

    @Override
    @NotNull
    public List<Tracking> getTrackingEvents() {
        return trackingEvents;
    }

    /**
     * Both lists must be given; neither is taken from this instance.
     */
    @NotNull
    public final NonLinearAdsImpl copy(@NotNull List<NonLinearAdImpl> nonLinears,
            @NotNull List<? extends Tracking> trackingEvents) {
        Intrinsics.checkNotNullParameter(nonLinears, "nonLinears");
        Intrinsics.checkNotNullParameter(trackingEvents, "trackingEvents");
        return new NonLinearAdsImpl(nonLinears, trackingEvents);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NonLinearAdsImpl)) {
            return false;
        }
        NonLinearAdsImpl that = (NonLinearAdsImpl) other;
        // Lists compare by content and order, so the same creatives in a different order are not
        // equal.
        if (!Intrinsics.areEqual(getNonLinears(), that.getNonLinears())) {
            return false;
        }
        return Intrinsics.areEqual(getTrackingEvents(), that.getTrackingEvents());
    }

    @Override
    public int hashCode() {
        // Combines the two list hashes as nonLinears * 31 + trackingEvents; for example, hashes 2
        // and 5 give 67. Equal objects have equal lists, so they hash the same.
        return getTrackingEvents().hashCode() + getNonLinears().hashCode() * 31;
    }

    @Override
    @NotNull
    public String toString() {
        return "NonLinearAdsImpl(nonLinears=" + getNonLinears() + ", trackingEvents=" + getTrackingEvents() + ")";
    }
    /**
     * Child tag names the parser dispatches on.
     */
    public static final String nonLinearTag = "NonLinear";
    public static final String trackingEventsTag = "TrackingEvents";
    public static final String trackingTag = "Tracking";
    /**
     * Single shared parser that keeps no state between calls, because every call builds fresh
     * lists.
     */
    public static final Creator creator = new Creator();

    public static final class Creator implements XmlElementParser {
        @Override
        @NotNull
        public NonLinearAdsImpl createFromXmlPullParser(@NotNull XmlPullParser xpp)
                throws XmlPullParserException, IOException {
            Intrinsics.checkNotNullParameter(xpp, "xpp");
            // Fresh lists on each call keep the results of separate parses apart.
            final List<NonLinearAdImpl> nonLinears = new ArrayList<>();
            final List<TrackingImpl> trackingEvents = new ArrayList<>();
            // Each child tag name maps to a callback. NonLinear children become one NonLinearAdImpl
            // each. A TrackingEvents element is walked with its own nested map.
            parseElements(xpp, new Pair[]{
                TuplesKt.to(nonLinearTag, (Function0<Unit>) () -> {
                    try {
                        nonLinears.add(NonLinearAdImpl.PARSER.createFromXmlPullParser(xpp));
                    } catch (Throwable e) {
                        throw rethrow(e);
                    }
                    return Unit.INSTANCE;
                }),
                TuplesKt.to(trackingEventsTag, (Function0<Unit>) () -> {
                    try {
                        // The nested call reuses the same parser, positioned on the TrackingEvents
                        // element, so its Tracking entries are read from inside it.
                        creator.parseElements(xpp, new Pair[]{
                            TuplesKt.to(trackingTag, (Function0<Unit>) () -> {
                                try {
                                    trackingEvents.add(TrackingImpl.Companion.createFromXmlPullParser(xpp));
                                } catch (Throwable e) {
                                    throw rethrow(e);
                                }
                                return Unit.INSTANCE;
                            })
                        });
                    } catch (Throwable e) {
                        throw rethrow(e);
                    }
                    return Unit.INSTANCE;
                })
            });
            return new NonLinearAdsImpl(nonLinears, trackingEvents);
        }

        // Lets checked parser exceptions pass through the element callbacks unchanged.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Returns a {@link NonLinearAds} from {@link XmlPullParser}
     * @param parser parser to convert into {@link NonLinearAds}
     */
    @NotNull
    public static NonLinearAdsImpl parse(@NotNull XmlPullParser parser) throws XmlPullParserException,
            IOException {
        // Entry point that uses the shared creator; parser and IO errors propagate to the caller.
        return creator.createFromXmlPullParser(parser);
    }
};
