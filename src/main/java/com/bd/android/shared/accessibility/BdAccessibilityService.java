/*
 * Connects an Android accessibility service to any number of listeners held in one static set.
 * Listeners register and unregister through static methods, and each connect, event and destroy
 * callback is passed to every listener in that set. A listener that is not yet initialized when an
 * event arrives is connected to this service before it gets the event. A static check reads the
 * system's secure setting to see whether this service is switched on, and setServiceInfoPackages
 * chooses which apps the service hears from.
 */
package com.bd.android.shared.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.bd.android.shared.BDUtils;

import java.util.concurrent.CopyOnWriteArraySet;

public class BdAccessibilityService extends AccessibilityService {

    private static final String TAG = BdAccessibilityService.class.getSimpleName();
    /**
     * Static, so the set is shared across service instances and can be filled before the service
     * connects; the copy-on-write set lets listeners register or unregister while a callback loop
     * is running without breaking that loop.
     */
    private static CopyOnWriteArraySet<AccessibilityServiceListener> mListeners = new CopyOnWriteArraySet<>();
    private final String[] mBrowserPackages = new String[]{
            "com.android.chrome", "com.opera.browser", "com.sec.android.app.sbrowser"
    };

    /**
     * Splits the colon-separated ENABLED_ACCESSIBILITY_SERVICES value and matches an entry only if
     * it contains both this app's package name and "BdAccessibilityService". For example,
     * "com.foo/com.foo.BdAccessibilityService" matches when the package is com.foo, and
     * "com.foo/OtherService" does not.
     */
    public static boolean isAccessibilitySettingsOn(Context mContext) {
        String settingValue = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), Settings.Secure
                .ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(settingValue)) {
            BDUtils.logDebugDebug(TAG, "settingValue for ENABLED_ACCESSIBILITY_SERVICES is null or empty");
            return false;
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
        mStringColonSplitter.setString(settingValue);
        for (String accessibilityService : mStringColonSplitter) {
            BDUtils.logDebugDebug(TAG, "---- > accessibilityService :: " + accessibilityService);
            if (accessibilityService.contains(mContext.getPackageName()) && accessibilityService.contains("BdAccessibilityService")) {
                BDUtils.logDebugDebug(TAG, "We've found the correct setting - accessibility is switched on!");
                return true;
            }
        }

        return false;
    }

    public static void registerListener(AccessibilityServiceListener listener) {
        mListeners.add(listener);
        BDUtils.logDebugDebug(TAG, "registerListener() listeners size = " + mListeners.size());
    }

    public static void unregisterListener(AccessibilityServiceListener listener) {
        mListeners.remove(listener);
        BDUtils.logDebugDebug(TAG, "unregisterListener() listeners size = " + mListeners.size());
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        BDUtils.logDebugDebug(TAG, "onAccessibilityEvent() listeners size = " + mListeners.size());
        for (AccessibilityServiceListener listener : mListeners) {
            // A listener registered after the service connected never received onServiceConnected,
            // so it is connected here with this instance before it is given the event.
            if (!listener.isInitialized()) {
                listener.onServiceConnected(this);
            }
            listener.onAccessibilityEvent(accessibilityEvent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BDUtils.logDebugDebug(TAG, "onDestroy()");
        for (AccessibilityServiceListener listener : mListeners) {
            listener.onDestroy();
        }
    }

    @Override
    public void onInterrupt() {
        BDUtils.logDebugDebug(TAG, "onInterrupt()");
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        BDUtils.logDebugDebug(TAG, "onServiceConnected() listeners size = " + mListeners.size());

        for (AccessibilityServiceListener listener : mListeners) {
            listener.onServiceConnected(this);
        }
    }

    /**
     * A null packageNames array means events come from every app; otherwise only the three browser
     * packages listed in mBrowserPackages send events. The info must be passed back through
     * setServiceInfo to take effect.
     */
    public void setServiceInfoPackages(Boolean bypassCheckingApps) {
        AccessibilityServiceInfo info = getServiceInfo();
        if (bypassCheckingApps) {
            info.packageNames = null;
        } else {
            info.packageNames = mBrowserPackages;
        }
        setServiceInfo(info);
    }

}
