/*
 * Parses a VAST VideoClicks element into a value holding an optional click-through URL plus lists
 * of click-tracking and custom-click URLs. The nested parser gives parseElements one handler per
 * child tag name. Each handler reads the child's text with getContent; the click-through goes into
 * a ValueDelegate and the other two kinds go into their own lists. After the walk, the three
 * results go to the constructor. parse delegates to the shared Companion parser, and equals,
 * hashCode, toString and copy cover all three fields.
 */
package ads.vast;

import app.common.util.ValueDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

import xml.XmlElementParser;

public final class VideoClicks implements ads.vast.model.VideoClicks {
    @NotNull
    public static final String CLICK_THROUGH_TAG = "ClickThrough";
    @NotNull
    public static final String CLICK_TRACKING_TAG = "ClickTracking";
    @NotNull
    public static final String CUSTOM_CLICK_TAG = "CustomClick";
    /**
     * Created with the field initialisers, so parse can use it as soon as the class is loaded; it
     * keeps no per-parse state.
     */
    @NotNull
    public static final VideoClicksParser Companion = new VideoClicksParser(null);

    /**
     * May be null; no ClickThrough child leaves nothing to store.
     */
    @Nullable
    public final String clickThrough;
    @NotNull
    public final List<String> clickTrackings;
    @NotNull
    public final List<String> customClicks;

    /**
     * Stores all three values as given, without null checks or copies; copy checks the two lists
     * before calling here.
     */
    public VideoClicks(
            @Nullable final String clickThrough,
            @NotNull final List<String> clickTrackings,
            @NotNull final List<String> customClicks
    ) {
        this.clickThrough = clickThrough;
        this.clickTrackings = clickTrackings;
        this.customClicks = customClicks;
    }

    @Nullable
    @Override
    public final String getClickThrough() {
        return clickThrough;
    }

    @NotNull
    @Override
    public final List<String> getClickTrackings() {
        return clickTrackings;
    }

    @NotNull
    @Override
    public final List<String> getCustomClicks() {
        return customClicks;
    }

    @NotNull
    public static VideoClicks parse(@NotNull final XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // Each call yields a new VideoClicks from the shared parser.
        return Companion.createFromXmlPullParser(parser);
    }

    /**
     * Mirrors the IconClicks parser with a third tag. Its only static state is the
     * delegated-property array, so one instance serves every parse.
     */
    public static final class VideoClicksParser implements XmlElementParser {
        // property reference backing the local delegated "clickThrough" variable
        public static final KProperty<?>[] $$delegatedProperties = {Reflection.mutableProperty0(
                new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(VideoClicksParser.class),
                        "clickThrough", "<v#0>"))};

        /**
         * The marker is ignored; it only matches the Kotlin default-constructor calling shape.
         */
        public VideoClicksParser(DefaultConstructorMarker marker) {
            this();
        }

        public VideoClicksParser() {}

        @Override
        @NotNull
        public VideoClicks createFromXmlPullParser(@NotNull final XmlPullParser xpp)
                throws XmlPullParserException, IOException {
            // The handlers capture xpp and the three local holders, so all results of one parse
            // stay inside this call.
            Intrinsics.checkNotNullParameter(xpp, "xpp");
            final String clickThrough;
            final List<String> clickTrackings;
            final List<String> customClicks;

            // The click-through goes through the delegate, while the two list kinds append in
            // document order as their children are met.
            final ValueDelegate clickThroughHolder = new ValueDelegate();
            final List<String> clickTrackingsList = new ArrayList<>();
            final List<String> customClicksList = new ArrayList<>();
            // Tag names must match the child element names exactly; children under any other name
            // get no handler here.
            parseElements(xpp, new Pair[]{
                    TuplesKt.to(CLICK_THROUGH_TAG,
                            (Function0<Unit>) () -> {
                                try {
                                    // getContent may throw checked XML or I/O exceptions, which
                                    // Function0 cannot declare; sneakyThrow passes them out
                                    // unchanged.
                                    storeClickThrough(clickThroughHolder, getContent(xpp));
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                                return Unit.INSTANCE;
                            }
                    ),
                    TuplesKt.to(CLICK_TRACKING_TAG,
                            (Function0<Unit>) () -> {
                                try {
                                    // ClickTracking and CustomClick children feed separate lists,
                                    // so the two kinds never mix.
                                    ListUtils.addIfNotNull(clickTrackingsList, getContent(xpp));
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                                return Unit.INSTANCE;
                            }
                    ),
                    TuplesKt.to(CUSTOM_CLICK_TAG,
                            (Function0<Unit>) () -> {
                                try {
                                    ListUtils.addIfNotNull(customClicksList, getContent(xpp));
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                                return Unit.INSTANCE;
                            }
                    )
            });

            // Read only after parseElements returns, once every child handler has run.
            clickThrough = getClickThrough(clickThroughHolder);
            clickTrackings = clickTrackingsList;
            customClicks = customClicksList;

            return new VideoClicks(
                    clickThrough,
                    clickTrackings,
                    customClicks
            );
        }

        /**
         * Static indirection the lambda uses to reach the delegate setter.
         */
        public static void storeClickThrough(final ValueDelegate obj, final String value) {
            setClickThrough(obj, value);
        }

        public static String getClickThrough(final ValueDelegate obj) {
            // $$delegatedProperties[0] identifies the property to the delegate; the null receiver
            // fits a local delegated variable.
            return (String) obj.getValue(null, $$delegatedProperties[0]);
        }

        public static void setClickThrough(final ValueDelegate obj,
                                           final String value) {
            obj.setValue(null, $$delegatedProperties[0], value);
        }

        // rethrows a checked exception from a lambda without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast erases to Throwable, so the original exception is thrown as is.
            // The return type only lets callers write throw sneakyThrow(t), and the method never
            // returns.
            throw (T) thrown;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // For example, empty content prints as VideoClicksImpl(clickThrough=null,
        // clickTrackings=[], customClicks=[]).
        return "VideoClicksImpl(clickThrough=" + this.getClickThrough() + ", clickTrackings=" + this.getClickTrackings() + ", customClicks=" + this.getCustomClicks() + ")";
    }

    @Override
    public int hashCode() {
        // The null click-through hashes to 0, then each list folds in as 31*h plus its hash. For
        // example, null with two empty lists gives 31*(31*0+1)+1 = 32.
        int result = (this.getClickThrough() == null ? 0 : this.getClickThrough().hashCode());
        result = 31 * result + this.getClickTrackings().hashCode();
        result = 31 * result + this.getCustomClicks().hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ads.vast.VideoClicks)) {
            return false;
        } else {
            ads.vast.VideoClicks that = (ads.vast.VideoClicks) other;
            if (!Intrinsics.areEqual(this.getClickThrough(), that.getClickThrough())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getClickTrackings(), that.getClickTrackings())) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getCustomClicks(), that.getCustomClicks());
            }
        }
    }

    @NotNull
    public final ads.vast.VideoClicks copy(@Nullable final String clickThrough,
                                           @NotNull final List<String> clickTrackings,
                                           @NotNull final List<String> customClicks) {
        // Only the lists are checked; a null click-through is allowed.
        Intrinsics.checkNotNullParameter(clickTrackings, "clickTrackings");
        Intrinsics.checkNotNullParameter(customClicks, "customClicks");
        return new ads.vast.VideoClicks(clickThrough, clickTrackings, customClicks);
    }

    /**
     * Each mask bit keeps one current field: 1 for clickThrough, 2 for clickTrackings and 4 for
     * customClicks. For example, mask 5 keeps the click-through and custom clicks and replaces
     * only the trackings. marker is not read.
     */
    public static ads.vast.VideoClicks copy$default(ads.vast.VideoClicks clicks, String clickThrough, List clickTrackings, List customClicks, int mask, Object marker) {
        if ((mask & 1) != 0) {
            clickThrough = clicks.getClickThrough();
        }
        if ((mask & 2) != 0) {
            clickTrackings = clicks.getClickTrackings();
        }
        if ((mask & 4) != 0) {
            customClicks = clicks.getCustomClicks();
        }
        return clicks.copy(clickThrough, clickTrackings, customClicks);
    }

    @NotNull
    public final List<String> clickTrackingsView() {
        return this.getClickTrackings();
    }

    @NotNull
    public final List<String> customClicksView() {
        return this.getCustomClicks();
    }

    @Nullable
    public final String clickThroughView() {
        return this.getClickThrough();
    }
}
