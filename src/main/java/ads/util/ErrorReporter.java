package ads.util;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the ad SDK's fragment lifecycle tracker once one is installed; null before.
 */
public final class ErrorReporter {
    @Nullable
    private static volatile HomeCard homeCard;

    private ErrorReporter() {
    }

    @Nullable
    public static HomeCard getHomeCard() {
        return homeCard;
    }
}
