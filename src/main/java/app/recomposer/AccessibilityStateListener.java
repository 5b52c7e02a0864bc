/*
 * Keeps the delegate's field k in step with accessibility state: on each change it stores either
 * the list from g's getEnabledAccessibilityServiceList or an empty list.
 */
package app.recomposer;

import kotlin.collections.CollectionsKt;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public AccessibilityStateListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat = this.delegate;
        AndroidComposeViewAccessibilityDelegateCompat.Companion unused = AndroidComposeViewAccessibilityDelegateCompat.Companion;
        // When accessibility turns off, the list is cleared without querying. When it turns on,
        // the mask -1 has every bit set, so no feedback type is filtered out.
        androidComposeViewAccessibilityDelegateCompat.k = z ? androidComposeViewAccessibilityDelegateCompat.g.getEnabledAccessibilityServiceList(-1) : CollectionsKt.emptyList();
    }
}
