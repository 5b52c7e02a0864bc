package ads.mediation2;

import androidx.annotation.VisibleForTesting;

/**
 * @hide
 */
public final class GfpSettings {

    /**
     * All timeouts are in milliseconds. 60 * 1000 is 60,000 ms (one minute), and 10 * 1000 is
     * 10,000 ms.
     */
    public static final long BANNER_AD_REQUEST_TIMEOUT = 60 * 1000L;

    public static final long INTERSTITIAL_AD_REQUEST_TIMEOUT = 60 * 1000L;

    public static final long REWARDED_AD_REQUEST_TIMEOUT = 60 * 1000L;

    public static final long UNIFIED_AD_REQUEST_TIMEOUT = 60 * 1000L;

    public static final long VIDEO_AD_REQUEST_TIMEOUT = 60 * 1000L;

    public static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;

    public static final int DEFAULT_READ_TIMEOUT = 10 * 1000;

    public static final int NELO2_CONNECT_TIMEOUT = 3000;

    public static final String NELO2_SERVER_URL = "https://log-collector.example/_store";

    /**
     * 서버 환경 별 서버 URL
     */
    @VisibleForTesting
    public static final String VETA_ALPHA_SERVER_URL = "https://alpha-ads.example/";
    @VisibleForTesting
    public static final String VETA_BETA_SERVER_URL = "https://beta-ads.example/";
    @VisibleForTesting
    public static final String VETA_SERVER_URL = "https://ads.example/";

    /**
     * 서버 환경 별 Feedback URL
     */
    @VisibleForTesting
    public static final String FEEDBACK_TEST_URL = "https://test-img.ads-cdn.example/libs/admute/test/mute_fb.json";
    @VisibleForTesting
    public static final String FEEDBACK_URL = "https://static.ads-cdn.example/libs/admute/prod/mute_fb.json";


    /**
     * 서버 환경 별 서버 URL 반환 메서드
     *
     * @return 서버 주소
     */
    public static String getGfpServerUrl() {
        // PHASE is lowercase, so the lowercase labels match. Any other phase, including "real",
        // falls through to VETA_SERVER_URL.
        switch (BuildInfo.PHASE) {
            case "dev":
                return VETA_ALPHA_SERVER_URL;
            case "test":
                return VETA_BETA_SERVER_URL;
        }
        return VETA_SERVER_URL;
    }

    /**
     * 서버 환경 별 광고 피드백 URL 반환 메서드
     *
     * @return 피드백 주소
     */
    public static String getGfpFeedbackUri() {
        // dev and test share FEEDBACK_TEST_URL. Every other phase gets FEEDBACK_URL.
        switch (BuildInfo.PHASE) {
            case "dev":
            case "test":
                return FEEDBACK_TEST_URL;
        }
        return FEEDBACK_URL;
    }
}
