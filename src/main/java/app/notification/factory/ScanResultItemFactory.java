/*
 * Makes the floating result toast for a general scan. It reads the button notification and the
 * scan stage from the parameter map, picks the danger or safe message, and wraps the toast in a
 * ResultScanFloatingItem.
 */
package app.notification.factory;

import android.content.Context;

import app.event.ParamKey;
import app.event.ParamMap;
import app.floating2.FloatingItemFactory;
import notification2.ButtonNotification;
import notification2.ToastNotification;
import app.scan3.ScanStage;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.notification.floating.items.ResultScanFloatingItem;

import floating.FloatingView;

public class ScanResultItemFactory implements FloatingItemFactory {
    @Override
    public FloatingView get(Context context, ParamMap paramMap) {
        ButtonNotification original = (ButtonNotification) paramMap.get(ParamKey.NotificationInfo);
        ScanStage contentType = (ScanStage) paramMap.get(ParamKey.NotificationContentType);
        // Only ScanFinishedDangerous selects the danger text; any other stage, or null, shows the
        // safe text.
        ToastNotification toastNotification = new ToastNotification.ToastNotificationBuilder(original)
                .setToastStringResourceId(contentType == ScanStage.ScanFinishedDangerous
                        ? R.string.floating_scan_result_toast_danger
                        : R.string.floating_scan_result_toast_safe)
                .build();
        return new ResultScanFloatingItem(context, toastNotification);
    }
}
