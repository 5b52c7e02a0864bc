/*
 * Maps a mediator name to init, load and banner timeouts, encoded as Kotlin Duration long values.
 * Three recognised names get shorter init and load limits, while null or any other name gets 60
 * seconds. Names match exactly and case-sensitively.
 */
package com.moloco.sdk.internal.mediators;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.Nullable;

public abstract class MediatorTimeouts {

    public static final long getInitTimeout(@Nullable String str) {
        if (str != null) {
            // Case labels are each recognised name's String.hashCode. The equals check rules out a
            // colliding name, which then breaks out to the 60-second default.
            switch (str.hashCode()) {
                case 63085501:
                    if (str.equals("AdMob")) {
                        // Each recognised name gets 8 seconds to initialise, against 60 for the
                        // rest.
                        return DurationKt.toDuration(8, DurationUnit.SECONDS);
                    }
                    break;
                case 76100:
                    if (str.equals("MAX")) {
                        return DurationKt.toDuration(8, DurationUnit.SECONDS);
                    }
                    break;
                case 347625656:
                    if (str.equals("LevelPlay")) {
                        return DurationKt.toDuration(8, DurationUnit.SECONDS);
                    }
                    break;
            }
        }
        return DurationKt.toDuration(60, DurationUnit.SECONDS);
    }

    public static final long getLoadTimeout(@Nullable String str) {
        if (str != null) {
            switch (str.hashCode()) {
                case 63085501:
                    if (str.equals("AdMob")) {
                        // Load timeout of 26 seconds for recognised names; an unlisted name, or
                        // null, skips the switch and gets 60 seconds.
                        return DurationKt.toDuration(26, DurationUnit.SECONDS);
                    }
                    break;
                case 76100:
                    if (str.equals("MAX")) {
                        return DurationKt.toDuration(26, DurationUnit.SECONDS);
                    }
                    break;
                case 347625656:
                    if (str.equals("LevelPlay")) {
                        return DurationKt.toDuration(26, DurationUnit.SECONDS);
                    }
                    break;
            }
        }
        return DurationKt.toDuration(60, DurationUnit.SECONDS);
    }

    public static final long getDefaultInitTimeout(@Nullable String str) {
        return getInitTimeout(str);
    }

    public static final long getBannerTimeout(@Nullable String str) {
        // Only two names are distinguished here: the first compared gets 8 seconds and the second
        // 58. The third init/load name falls through to 60, like any unknown name.
        return Intrinsics.areEqual(str, "MAX") ? DurationKt.toDuration(8, DurationUnit.SECONDS) : Intrinsics.areEqual(str, "AdMob") ? DurationKt.toDuration(58, DurationUnit.SECONDS) : DurationKt.toDuration(60, DurationUnit.SECONDS);
    }
}
