/*
 * Receives an advertising ID and its limit-ad-tracking flag once it is fetched.
 */
package advertising;

public interface AdIdCallback {
    void deliver(String adId, boolean limitAdTracking);
}
