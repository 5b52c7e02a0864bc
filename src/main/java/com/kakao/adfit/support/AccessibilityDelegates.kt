/*
 * Provides one shared accessibility delegate that makes clickable views report Button's class
 * name, so accessibility services announce them as buttons.
 */
package com.kakao.adfit.support

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button

object AccessibilityDelegates {
    private val clickableDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Views that are not clickable keep the class name set by the default initialization.
            if (info.isClickable) {
                info.className = Button::class.java.name
            }
        }
    }

    fun getClickableDelegate(): View.AccessibilityDelegate {
        return clickableDelegate
    }
}
