/*
 * Turns a string into a PROGRESSIVE or STREAMING delivery mode. The static parse method hands the
 * string to the Companion's fromName. fromName walks values() in declaration order and returns the
 * first constant whose name matches, or null when none does.
 */
package com.naver.gfpsdk.video.internal.vast.model;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum Delivery {
    PROGRESSIVE, STREAMING;

    @NotNull public static final Companion Companion = new Companion(null);

    @Nullable
    public static final Delivery parse(@Nullable String str) {
        return Companion.fromName(str);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        @Nullable
        public final Delivery fromName(@Nullable String str) {
            Delivery delivery;
            // The search goes by constant name, so "progressive" and "Progressive" both give
            // PROGRESSIVE.
            Delivery[] values = Delivery.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // A null or unrecognised input such as "download" exhausts the loop and yields
                // null; valueOf would throw instead.
                if (i >= length) {
                    delivery = null;
                    break;
                }
                delivery = values[i];
                i++;
                // case-insensitive match against the constant name
                if (StringsKt.equals(delivery.name(), str, true)) {
                    break;
                }
            }
            return delivery;
        }
    }
}
