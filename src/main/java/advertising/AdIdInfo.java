/*
 * Immutable pair of an advertising ID and its limit-ad-tracking flag, produced by the background
 * fetch.
 */
package advertising;

public final class AdIdInfo {
    public final String adId;
    public final boolean limitAdTracking;

    public AdIdInfo(String adId, boolean limitAdTracking) {
        this.adId = adId;
        this.limitAdTracking = limitAdTracking;
    }
}
