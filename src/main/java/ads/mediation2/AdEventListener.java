/*
 * Callback base for ad events whose every method is an empty default, so subclasses override only
 * the events they need.
 */
package ads.mediation2;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

public class AdEventListener{
    public void onAdClicked() {}

    public void onAdImpression() {}

    public void onAdMetaChanged(Map<String, String> map) {}

    public void onAdMuted() {}

    public void onAdSizeChanged(AdSize2 bannerAdSize) {}

    public void onError(GfpError gfpError, AdResponseInfo adResponseInfo) {}
}
