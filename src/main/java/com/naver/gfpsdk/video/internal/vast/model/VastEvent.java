/*
 * Lists VAST tracking events. Each one carries its markup key and two flags, all exposed through
 * EventTracker.TrackingEvent. parse hands the string to Companion.fromKey, which finds the event
 * by key, ignoring case. An unmatched key falls back to UNKNOWN, so parse never returns null.
 */
package com.naver.gfpsdk.video.internal.vast.model;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import com.naver.gfpsdk.internal.EventTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum VastEvent implements EventTracker.TrackingEvent {
    /**
     * Keys are camelCase and differ from the constant names. For example, MID_POINT uses
     * "midpoint", so lookups must go by key and not by name().
     */
    FIRST_QUARTILE("firstQuartile", true, true),
    MID_POINT("midpoint", true, true),
    THIRD_QUARTILE("thirdQuartile", true, true),
    PROGRESS("progress", true, true),
    LOADED("loaded", true, false),
    START("start", true, false),
    COMPLETE("complete", true, false),
    CREATIVE_VIEW("creativeView", true, false),
    PAUSE("pause", false, false),
    RESUME("resume", false, false),
    SKIP("skip", false, false),
    MUTE("mute", false, false),
    UNMUTE("unmute", false, false),
    PLAYER_EXPAND("playerExpand", false, false),
    PLAYER_COLLAPSE("playerCollapse", false, false),
    ALL_ADS_COMPLETE("allAdsComplete", true, false),
    UNKNOWN("unknown", false, false);

    @NotNull private final String key;
    /**
     * True for the quartiles, progress, loaded, start, complete, creativeView and allAdsComplete.
     */
    private final boolean oneTime;
    /**
     * True only for the three quartile events and PROGRESS.
     */
    private final boolean progress;
    @NotNull public static final Companion Companion = new Companion(null);

    private VastEvent(String key, boolean oneTime, boolean progress) {
        this.key = key;
        this.oneTime = oneTime;
        this.progress = progress;
    }

    @Override // com.naver.gfpsdk.internal.EventTracker.TrackingEvent
    @NotNull
    public String getKey() {
        return this.key;
    }

    @Override // com.naver.gfpsdk.internal.EventTracker.TrackingEvent
    public boolean getOneTime() {
        return this.oneTime;
    }

    @Override // com.naver.gfpsdk.internal.EventTracker.TrackingEvent
    public boolean getProgress() {
        return this.progress;
    }

    @NotNull
    public static final VastEvent parse(@Nullable String str) {
        return Companion.fromKey(str);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        @NotNull
        public final VastEvent fromKey(@Nullable String str) {
            VastEvent vastEvent;
            VastEvent[] values = VastEvent.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    vastEvent = null;
                    break;
                }
                vastEvent = values[i];
                i++;
                // case-insensitive match against the event key
                if (StringsKt.equals(vastEvent.getKey(), str, true)) {
                    break;
                }
            }
            // A null or unmatched key such as "close" leaves vastEvent null after the loop, and
            // UNKNOWN is returned in its place. Since UNKNOWN's own key is "unknown", that string
            // maps to UNKNOWN as well.
            return vastEvent == null ? VastEvent.UNKNOWN : vastEvent;
        }
    }
}
