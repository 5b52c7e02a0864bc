/*
 * Button banner for a scan result that stays on screen longer and, when a permission is rejected,
 * shows a toast described by its ToastNotification.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.content.Context;
import android.os.Parcelable;

import ui.floating.ButtonFloatingItemParcelCreator;

import java.util.concurrent.TimeUnit;

import notification2.ToastNotification;

public class ResultScanFloatingItem
        extends ButtonFloatingItem {
    
    /**
     * Declares its own CREATOR, which hides the inherited one for this class.
     */
    public static final Parcelable.Creator<ButtonFloatingItem> CREATOR = new ButtonFloatingItemParcelCreator();
    
    public ResultScanFloatingItem(final Context context, final ToastNotification button) {
        super(context, button);
    }
    
    public ResultScanFloatingItem(final Context context, final ToastNotification button, final String touchAnalytics, final String viewAnalytics) {
        super(context, button, touchAnalytics, viewAnalytics);
    }
    
    @Override
    public long getHoldingTime() {
        // Three seconds, that is 3000 ms instead of the inherited 2000.
        return TimeUnit.SECONDS.toMillis(3);
    }
    
    @Override
    public int rejectPermissionStringRes() {
        // Both constructors take a ToastNotification, so the cast holds for items built here.
        return ((ToastNotification)mNotificationInfo).getToastStringResourceId();
    }
    
    @Override
    public int[] rejectPermissionToastFormatArgs() {
        // Falls back to the inherited format arguments when the notification is not a
        // ToastNotification.
        if (mNotificationInfo instanceof ToastNotification) {
            return ((ToastNotification)mNotificationInfo).getToastFormatArgs();
        }
        
        return super.rejectPermissionToastFormatArgs();
    }
    
    @Override
    public boolean isRejectPermissionShowToast() {
        return true;
    }
}
