/*
 * Button banner for an ongoing scan that keeps the inherited timing and layout but shows a toast
 * on a rejected permission, taken from the notification when it is a ToastNotification.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.content.Context;
import android.os.Parcelable;

import ui.floating.ButtonFloatingItemParcelCreatorAlt;

import notification2.ButtonNotification;
import notification2.ToastNotification;

public class ScanningFloatingItem
        extends ButtonFloatingItem {
    /**
     * Declares its own CREATOR, hiding the one inherited from ButtonFloatingItem.
     */
    public static final Parcelable.Creator<ButtonFloatingItem> CREATOR = new ButtonFloatingItemParcelCreatorAlt();
    
    public ScanningFloatingItem(final Context context, final ButtonNotification button) {
        super(context, button);
    }
    
    @Override
    public int rejectPermissionStringRes() {
        return ((ToastNotification)mNotificationInfo).getToastStringResourceId();
    }
    
    @Override
    public int[] rejectPermissionToastFormatArgs() {
        // Without a ToastNotification, the inherited format arguments are used.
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
