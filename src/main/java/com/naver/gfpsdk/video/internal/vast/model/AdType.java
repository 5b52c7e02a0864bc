/*
 * Turns a string into one of the VIDEO, AUDIO or HYBRID ad types. The static parse entry point
 * hands the string to the Companion's fromName. fromName scans values() in declaration order and
 * returns the first constant whose name matches, or null when none does.
 */
package com.naver.gfpsdk.video.internal.vast.model;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum AdType {
    VIDEO, AUDIO, HYBRID;

    @NotNull public static final Companion Companion = new Companion(null);

    @Nullable
    public static final AdType parse(@Nullable String str) {
        return Companion.fromName(str);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        @Nullable
        public final AdType fromName(@Nullable String str) {
            AdType adType;
            // The search goes by constant name, so "video", "Video" and "VIDEO" all give VIDEO.
            AdType[] values = AdType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // A null or unknown string such as "image" runs the index past the last constant
                // and yields null; valueOf would throw instead.
                if (i >= length) {
                    adType = null;
                    break;
                }
                adType = values[i];
                i++;
                // case-insensitive match against the constant name
                if (StringsKt.equals(adType.name(), str, true)) {
                    break;
                }
            }
            return adType;
        }
    }
}
