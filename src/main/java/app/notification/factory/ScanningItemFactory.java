/*
 * Makes the floating "scanning" toast for a general scan. The button notification from the
 * parameter map seeds a toast with a fixed message, and the toast is wrapped in a
 * ScanningFloatingItem.
 */
package app.notification.factory;

import android.content.Context;

import app.event.ParamKey;
import app.event.ParamMap;
import app.floating2.FloatingItemFactory;
import notification2.ButtonNotification;
import notification2.ToastNotification;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.notification.floating.items.ScanningFloatingItem;

import floating.FloatingView;

public class ScanningItemFactory implements FloatingItemFactory {
    @Override
    public FloatingView get(Context context, ParamMap paramMap) {
        // The cast requires the NotificationInfo value to be a ButtonNotification.
        ButtonNotification original = (ButtonNotification) paramMap.get(ParamKey.NotificationInfo);
        ToastNotification toastNotification = new ToastNotification.ToastNotificationBuilder(original)
                .setToastStringResourceId(R.string.floating_scanning_toast)
                .build();
        return new ScanningFloatingItem(context, toastNotification);
    }
}
