/*
 * Configuration keys and their ConfigOption entries for auto-initialization, crash detection and
 * the publisher code. Each option pairs a key string with a default value.
 */
package ad.provider;

import config.ConfigOption;

import org.jetbrains.annotations.NotNull;

public final class GfpConstants {
    @NotNull
    public static final String AUTO_INIT_KEY = "com.naver.gfpsdk.AUTO_INIT";

    /**
     * Defaults to true. The key literal repeats AUTO_INIT_KEY, so the two must change together.
     */
    @NotNull
    public static final ConfigOption AUTO_INIT = ConfigOption.Companion.of("com.naver.gfpsdk.AUTO_INIT", true, 1, -1);

    @NotNull
    public static final String CRASH_DETECTOR_KEY = "com.naver.gfpsdk.CRASH_DETECTOR_ENABLED";

    @NotNull
    public static final ConfigOption CRASH_DETECTOR_ENABLED = ConfigOption.Companion.of("com.naver.gfpsdk.CRASH_DETECTOR_ENABLED", false, 4, -1);

    @NotNull
    public static final GfpConstants INSTANCE = new GfpConstants();

    @NotNull
    public static final String PUBLISHER_CD_KEY = "com.naver.gfpsdk.PUBLISHER_CD";

    @NotNull
    public static final ConfigOption PUBLISHER_CD = ConfigOption.Companion.of("com.naver.gfpsdk.PUBLISHER_CD", "", 1, -1);
}
