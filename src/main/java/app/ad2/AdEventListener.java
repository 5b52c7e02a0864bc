/*
 * Callbacks for ad outcomes, each given the ad object and its key; error, failure and success
 * calls add stage and code strings, and events add message fields.
 */
package app.ad2;

public interface  AdEventListener {
    public void onPermissionSetting(Object adData, String adKey);
    public void onAdErrorCode(Object adData, String adKey, String stage, String code, String errMsg);
    public void onAdEvent(Object adData, String adKey, String event, String message, String extra);
    public void onAdFailCode(Object adData, String adKey, String stage, String code, String errMsg);
    public void onAdSuccessCode(Object adData, String adKey, String stage, String code, String message);
}
