/*
 * Two rendering modes for an ad viewport; allTypes builds a fresh two-element array on each call.
 */
package ads.video;

public enum AdRenderingType {
    ALLOW_ONLY_CONCURRENT,
    ALLOW_ONLY_END_CARD;

    public static final AdRenderingType[] allTypes() {
        return new AdRenderingType[]{ALLOW_ONLY_CONCURRENT, ALLOW_ONLY_END_CARD};
    }
}
