/*
 * Reports the package of each window that changes state to the shared foreground-app monitor, then
 * tells that monitor to evaluate its trigger.
 */
package com.dorvira.alyac.trigger;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import app.trigger.ForegroundAppMonitor;

public class AccessibilityServiceImpl extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // The package name is written before onTrigger, so the monitor sees the new package
            // when it runs. A null name becomes the string "null".
            ForegroundAppMonitor.getInstance().foregroundPackageName = String.valueOf(event.getPackageName());
            ForegroundAppMonitor.getInstance().onTrigger(ForegroundAppMonitor.getInstance());
        }
    }

    @Override
    public void onInterrupt() {

    }
}
