/*
 * Parses a VAST IconClicks element into a value holding one optional click-through URL and a list
 * of click-tracking URLs. The nested parser gives parseElements one handler per child tag name.
 * Each handler reads the child's text with getContent and stores it in a ValueDelegate
 * (click-through) or a list (trackings). Once the walk ends, the two results go to the
 * constructor. parse delegates to the shared Companion parser, and equals, hashCode, toString and
 * copy cover both fields.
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

public final class IconClicks implements ads.vast.model.IconClicks {
    /**
     * Shared parser instance set up in the static initializer. It keeps no per-parse state, so one
     * instance serves every call.
     */
    @NotNull
    public static final IconClicksParser Companion;
    @NotNull
    public static final String ICON_CLICK_THROUGH_TAG = "IconClickThrough";
    @NotNull
    public static final String ICON_CLICK_TRACKING_TAG = "IconClickTracking";
    /**
     * May be null; only the tracking list is null-checked by the constructor.
     */
    @Nullable
    public final String iconClickThrough;

    @Nullable
    public final String iconClickThroughView() {
        return this.getIconClickThrough();
    }

    /**
     * Its only static state is the delegated-property array; everything a parse produces lives in
     * locals of createFromXmlPullParser.
     */
    public static final class IconClicksParser implements XmlElementParser {
        // property reference backing the local delegated "iconClickThrough" variable
        public static final KProperty<?>[] $$delegatedProperties = {Reflection.mutableProperty0(
                new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(IconClicksParser.class),
                        "iconClickThrough", "<v#0>"))};

        /**
         * The marker argument is ignored; it only matches the Kotlin default-constructor calling
         * shape.
         */
        public IconClicksParser(DefaultConstructorMarker marker) {
            this();
        }

        public IconClicksParser() {}

        @Override
        @NotNull
        public IconClicks createFromXmlPullParser(@NotNull final XmlPullParser xpp) throws XmlPullParserException, IOException {
            // The handlers below capture xpp and the local holders, so one call's results never
            // mix with another's.
            Intrinsics.checkNotNullParameter(xpp, "xpp");
            final String iconClickThrough;
            final List<String> iconClickTrackings;

            // Click-through children store into this holder through the delegated-property API,
            // while tracking children append to the list below.
            final ValueDelegate iconClickThroughHolder = new ValueDelegate();
            final List<String> iconClickTrackingsList = new ArrayList<>();

            // Each Pair maps a child tag name to a handler. The handlers return Unit because
            // parseElements takes Function0<Unit>.
            parseElements(xpp, new Pair[]{
                    TuplesKt.to(ICON_CLICK_THROUGH_TAG,
                            (Function0<Unit>) () -> {
                                try {
                                    // getContent can throw checked XML or I/O exceptions, which a
                                    // Function0 cannot declare. sneakyThrow rethrows them
                                    // unchanged, so they leave this method as its throws clause
                                    // states.
                                    storeIconClickThrough(iconClickThroughHolder, getContent(xpp));
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                                return Unit.INSTANCE;
                            }
                    ),
                    TuplesKt.to(ICON_CLICK_TRACKING_TAG,
                            (Function0<Unit>) () -> {
                                try {
                                    ListUtils.addIfNotNull(iconClickTrackingsList, getContent(xpp));
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                                return Unit.INSTANCE;
                            }
                    )
            });

            // Read only after parseElements returns, once every handler has run.
            iconClickThrough = getIconClickThrough(iconClickThroughHolder);
            iconClickTrackings = iconClickTrackingsList;

            return new IconClicks(
                    iconClickThrough,
                    iconClickTrackings
            );
        }

        /**
         * Lets the lambda reach the delegate setter through a static helper.
         */
        public static void storeIconClickThrough(final ValueDelegate obj, final String value) {
            setIconClickThrough(obj, value);
        }

        public static String getIconClickThrough(final ValueDelegate obj) {
            // $$delegatedProperties[0] names the property for the delegate; the null receiver fits
            // a local delegated variable.
            return (String) obj.getValue(null, $$delegatedProperties[0]);
        }

        public static void setIconClickThrough(final ValueDelegate obj, final String value) {
            obj.setValue(null, $$delegatedProperties[0], value);
        }

        // rethrows a checked exception from a lambda without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast erases to Throwable, so the original exception is thrown as is.
            // The RuntimeException return type only lets callers write throw sneakyThrow(t); the
            // method never returns.
            throw (T) thrown;
        }
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through this
     * object.
     */
    public IconClicks(@Nullable final String iconClickThrough, @NotNull final List<String> iconClickTrackings) {
        Intrinsics.checkNotNullParameter(iconClickTrackings, "iconClickTrackings");
        this.iconClickThrough = iconClickThrough;
        this.iconClickTrackings = iconClickTrackings;
    }

    @Nullable
    @Override
    public final String getIconClickThrough() {
        return iconClickThrough;
    }

    @NotNull
    @Override
    public final List<String> getIconClickTrackings() {
        return iconClickTrackings;
    }

    @NotNull
    public final List<String> iconClickTrackings;

    @NotNull
    public static IconClicks parse(@NotNull final XmlPullParser parser) throws XmlPullParserException, IOException {
        // Uses the single shared parser; each call yields a new IconClicks.
        return IconClicks.Companion.createFromXmlPullParser(parser);
    }

    @Override
    @NotNull
    public String toString() {
        // For example, no click-through and no trackings print as
        // IconClicksImpl(iconClickThrough=null, iconClickTrackings=[]).
        return "IconClicksImpl(iconClickThrough=" + this.getIconClickThrough() + ", iconClickTrackings=" + this.getIconClickTrackings() + ")";
    }

    @Override
    public int hashCode() {
        // A null click-through contributes 0, then the result is 31*h plus the list hash. For
        // example, null and an empty list give 31*0+1 = 1.
        int result = (this.getIconClickThrough() == null ? 0 : this.getIconClickThrough().hashCode());
        result = 31 * result + this.getIconClickTrackings().hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ads.vast.IconClicks)) {
            return false;
        } else {
            ads.vast.IconClicks that = (ads.vast.IconClicks) other;
            if (!Intrinsics.areEqual(this.getIconClickThrough(), that.getIconClickThrough())) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getIconClickTrackings(), that.getIconClickTrackings());
            }
        }
    }

    @NotNull
    public final ads.vast.IconClicks copy(@Nullable final String iconClickThrough, @NotNull final List<String> iconClickTrackings) {
        Intrinsics.checkNotNullParameter(iconClickTrackings, "iconClickTrackings");
        return new ads.vast.IconClicks(iconClickThrough, iconClickTrackings);
    }

    /**
     * Bit 1 of mask keeps the current click-through and bit 2 the current trackings. For example,
     * mask 2 replaces only the click-through. marker is not read.
     */
    public static ads.vast.IconClicks copy$default(ads.vast.IconClicks clicks, String iconClickThrough, List iconClickTrackings, int mask, Object marker) {
        if ((mask & 1) != 0) {
            iconClickThrough = clicks.getIconClickThrough();
        }
        if ((mask & 2) != 0) {
            iconClickTrackings = clicks.getIconClickTrackings();
        }
        return clicks.copy(iconClickThrough, iconClickTrackings);
    }

    @NotNull
    public final List<String> iconClickTrackingsView() {
        return this.getIconClickTrackings();
    }

    static {
        // Runs when the class is initialised, so parse can use Companion straight away.
        Companion = new IconClicksParser(null);
    }
}
