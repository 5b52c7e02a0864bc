// Stand-in for the vendor shared SDK's accessibility listener (com.bd.android.shared.accessibility), which Maven Central doesn't serve.
package com.bd.android.shared.accessibility;

import android.view.accessibility.AccessibilityEvent;

/** Receives the events that BdAccessibilityService forwards; connected once the service is. */
public interface AccessibilityServiceListener {
    boolean isInitialized();

    void onServiceConnected(BdAccessibilityService service);

    void onAccessibilityEvent(AccessibilityEvent event);

    void onDestroy();
}
