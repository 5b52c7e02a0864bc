/*
 * Pairs an Orientation with a flag saying whether that orientation may change, as an immutable
 * value compared, hashed and printed by both fields. The marker constructor supplies true as the
 * default flag, and copy$default lets callers replace only some fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.BrightnessCurve;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrientationSettings {

    @NotNull
    public final Orientation orientation;
    public final boolean allowOrientationChange;
    public static final int VERSION = 0;

    /**
     * Bit 2 of mask replaces allowOrientationChange with true regardless of the argument, so mask
     * 2 with false still gives true, while mask 0 keeps the argument. The orientation is passed
     * straight through and null-checked by the main constructor.
     */
    public OrientationSettings(Orientation orientation, boolean allowOrientationChange, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(orientation, (mask & 2) != 0 ? true : allowOrientationChange);
    }

    @NotNull
    public final Orientation getOrientation() {
        return this.orientation;
    }

    public final boolean getAllowOrientationChange() {
        return this.allowOrientationChange;
    }

    @NotNull
    public final Orientation component1() {
        return this.orientation;
    }

    public final boolean component2() {
        return this.allowOrientationChange;
    }

    @NotNull
    public final OrientationSettings copy(@NotNull Orientation orientation, boolean allowOrientationChange) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        return new OrientationSettings(orientation, allowOrientationChange);
    }

    /**
     * Bit 1 keeps the receiver's orientation and bit 2 keeps its flag; mask 3 gives an instance
     * equal to the receiver.
     */
    public static OrientationSettings copy$default(OrientationSettings orientationSettings, Orientation orientation, boolean allowOrientationChange, int mask, Object obj) {
        if ((mask & 1) != 0) {
            orientation = orientationSettings.orientation;
        }
        if ((mask & 2) != 0) {
            allowOrientationChange = orientationSettings.allowOrientationChange;
        }
        return orientationSettings.copy(orientation, allowOrientationChange);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrientationSettings)) {
            return false;
        }
        OrientationSettings orientationSettings = (OrientationSettings) obj;
        // orientation is compared with ==, that is by reference, not through equals.
        return this.orientation == orientationSettings.orientation && this.allowOrientationChange == orientationSettings.allowOrientationChange;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so with an orientation hash of
        // h and the flag true the result is h * 31 + 1231.
        return Boolean.hashCode(this.allowOrientationChange) + (this.orientation.hashCode() * 31);
    }

    @NotNull
    public String toString() {
        return BrightnessCurve.appendBooleanAndClose(new StringBuilder("OrientationSettings(orientation=").append(this.orientation)
                .append(", allowOrientationChange="), this.allowOrientationChange, ')');
    }

    /**
     * Throws for a null orientation before any field is set, so hashCode can call
     * orientation.hashCode() without a check.
     */
    public OrientationSettings(@NotNull Orientation orientation, boolean allowOrientationChange) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        this.orientation = orientation;
        this.allowOrientationChange = allowOrientationChange;
    }
}
