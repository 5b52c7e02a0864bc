/*
 * Maps tracking event keys to constants, each carrying its key string and a oneTime flag. Lookup
 * goes through the static parse, which delegates to the shared Companion parser. Unlike AdType and
 * DeliveryType, an unknown or null key resolves to NOT_SUPPORTED rather than null, so callers
 * always receive a constant.
 */
package ads.vast.model;

import java.util.Arrays;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum TrackingEvent {
    MUTE("mute", false),
    UNMUTE("unmute", false),
    PAUSE("pause", false),
    RESUME("resume", false),
    REWIND("rewind", false),
    SKIP("skip", true),
    PLAYER_EXPAND("playerExpand", false),
    EXPAND("expand", false),
    PLAYER_COLLAPSE("playerCollapse", false),
    COLLAPSE("collapse", false),
    FULLSCREEN("fullscreen", false),
    EXIT_FULLSCREEN("exitFullscreen", false),
    NOT_USED("notUsed", false),
    LOADED("loaded", true),
    START("start", true),
    FIRST_QUARTILE("firstQuartile", true),
    MID_POINT("midpoint", true),
    THIRD_QUARTILE("thirdQuartile", true),
    COMPLETE("complete", true),
    PROGRESS("progress", true),
    CLOSE_LINEAR("closeLinear", true),
    CREATIVE_VIEW("creativeView", true),
    ACCEPT_INVITATION("acceptInvitation", false),
    AD_EXPAND("adExpand", false),
    AD_COLLAPSE("adCollapse", false),
    MINIMIZE("minimize", false),
    CLOSE("close", true),
    OVERLAY_VIEW_DURATION("overlayViewDuration", true),
    OTHER_AD_INTERACTION("otherAdInteraction", false),
    NOT_SUPPORTED("notSupported", false);

    public static final TrackingEventParser Companion = new TrackingEventParser();
    /**
     * The string parse compares case-insensitively; if two constants ever shared a key, the first
     * in declaration order would win.
     */
    public final String key;
    /**
     * True for SKIP, LOADED, START, the three quartile events, COMPLETE, PROGRESS, CLOSE_LINEAR,
     * CREATIVE_VIEW, CLOSE and OVERLAY_VIEW_DURATION; this enum only stores the flag and leaves
     * its meaning to callers.
     */
    public final boolean oneTime;

    TrackingEvent(String key, boolean oneTime) {
        this.key = key;
        this.oneTime = oneTime;
    }

    public String getKey() {
        return this.key;
    }

    public boolean getOneTime() {
        return this.oneTime;
    }

    /**
     * Lists all thirty constants in declaration order in a new array per call; the list is written
     * by hand, so a new constant must be added here as well.
     */
    public static @NotNull TrackingEvent[] all() {
        return new TrackingEvent[]{
                MUTE,
                UNMUTE,
                PAUSE,
                RESUME,
                REWIND,
                SKIP,
                PLAYER_EXPAND,
                EXPAND,
                PLAYER_COLLAPSE,
                COLLAPSE,
                FULLSCREEN,
                EXIT_FULLSCREEN,
                NOT_USED,
                LOADED,
                START,
                FIRST_QUARTILE,
                MID_POINT,
                THIRD_QUARTILE,
                COMPLETE,
                PROGRESS,
                CLOSE_LINEAR,
                CREATIVE_VIEW,
                ACCEPT_INVITATION,
                AD_EXPAND,
                AD_COLLAPSE,
                MINIMIZE,
                CLOSE,
                OVERLAY_VIEW_DURATION,
                OTHER_AD_INTERACTION,
                NOT_SUPPORTED
        };
    }

    public static @NotNull TrackingEvent parse(@org.jetbrains.annotations.Nullable String name) {
        return Companion.parse(name);
    }

    public static final class TrackingEventParser {
        /**
         * Matching uses the key, not the constant name: "firstQuartile" or "FIRSTQUARTILE" gives
         * FIRST_QUARTILE, but "FIRST_QUARTILE" matches no key.
         */
        public final @NotNull TrackingEvent parse(@Nullable String value) {
            // First event whose key matches ignoring case, else NOT_SUPPORTED
            TrackingEvent found = Arrays.stream(TrackingEvent.values())
                    .filter(it -> StringsKt.equals(it.getKey(), value, true))
                    .findFirst()
                    .orElse(null);

            // "notSupported" also maps to NOT_SUPPORTED, so callers cannot tell that key apart
            // from an unknown one.
            return found != null ? found : NOT_SUPPORTED;
        }
    }
}
