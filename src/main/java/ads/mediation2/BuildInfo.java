package ads.mediation2;

import java.util.Locale;

/**
 * @hide
 */
public final class BuildInfo {

    /**
     * Lowercased with Locale.ROOT so matching in GfpSettings never depends on the device locale.
     */
    public static final String PHASE = "real".toLowerCase(Locale.ROOT);

    public static final boolean DEBUG = false;
    public static final boolean RELEASE = true;

    /**
     * 퍼블릭 배포버전
     */
    public static final String VERSION_NAME = "6.1.1";
}
