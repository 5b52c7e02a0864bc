/*
 * Handles a touch on a notification or floating popup tied to one item provider. onTouch builds a
 * parameter map with the context class and notification id, and sends an analytics event chosen by
 * the touch source and id. It then posts a DefaultTouchRunnable that starts the provider's item
 * action. Both action lists hold the provider's enum name, or are empty when there is no provider.
 */
package app.notification.action;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.dorvira.alyac.event.Event;

import java.util.Collections;
import java.util.List;

import app.actions.ItemProvider;
import app.analytics2.AppNotifier;
import app.core2.ConfigurePolicy;
import analytics.AnalyticsEvents;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan3.EventType;
import notification2.NotificationType;
import notification2.NotificationTouchListener;

public class DefaultNotificationAction implements NotificationTouchListener {

    /**
     * Read by the posted runnables; when it is null, a touch still sends analytics but starts no
     * action.
     */
    final ItemProvider mItemActionType;

    public DefaultNotificationAction(ItemProvider mItemActionType) {
        this.mItemActionType = mItemActionType;
    }

    private void sendFirebaseEvent(String label, Bundle bundle) {
        new FirebaseEventAction(label, bundle).startAction(new Event(app.event.EventType.OnBtnClicked));
    }

    @Override
    public List<String> getActivatedActions() {
        // The provider must be an enum constant, because its name is read through this cast.
        return this.mItemActionType != null ? Collections.singletonList(((Enum) this.mItemActionType).name()) : Collections.emptyList();
    }

    @Override
    public List<String> getAllActions() {
        return this.mItemActionType != null ? Collections.singletonList(((Enum) this.mItemActionType).name()) : Collections.emptyList();
    }

    @Override
    public void onTouch(Context context, String flag, EventType id) {
        ParamMap params = new ParamMap(context != null ? context.getClass() : null);
        if(id != null) params.put(ParamKey.NotificationId, id);

        // flag must not be null. "FLOATING_ACTION" marks a touch on a floating popup; any other
        // value counts as a notification touch, with its own analytics names.
        if(flag.equals("FLOATING_ACTION")) {
            // When a popup's show type also includes a notification, that notification is
            // cancelled too.
            if(ConfigurePolicy.INSTANCE.getFloatingShowType(id).contains(NotificationType.Notification)) {
                AppNotifier.INSTANCE.cancel(id);
            }

            if(id == EventType.FLOATING_ANTIVIRUS_SCAN_RESULT) {
                sendFirebaseEvent("MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_BG_Popup_Clicked"));
            } else if(id == EventType.PRIVACY_IMAGE_SCAN_PROGRESS) {
                sendFirebaseEvent("MF16_Sensitive_Detection", AnalyticsEvents.INSTANCE.getParam("Sd_BG_Alert_Clicked_Ing"));
            } else if(id == EventType.PRIVACY_IMAGE_SCAN_RESULT) {
                sendFirebaseEvent("MF16_Sensitive_Detection", AnalyticsEvents.INSTANCE.getParam("Sd_BG_Alert_Clicked_End"));
            }
        } else {
            // Ids not listed here send no analytics but still start the action below.
            if(id == EventType.ANTIVIRUS_SCAN_RESULT) {
                sendFirebaseEvent("MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_BG_Noti_Clicked"));
            } else if(id == EventType.ANTIVIRUS_DETECTED_OVERLAY) {
                sendFirebaseEvent("MF09_RealTime", AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Noti_Clicked"));
            } else if(id == EventType.SELVEZA_DETECT_OVERLAY) {
                sendFirebaseEvent("MF09_RealTime", AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Noti_All_Clicked"));
            } else if(id == EventType.WIFI_CONNECTION_NOTIFY) {
                sendFirebaseEvent("MF09_RealTime", AnalyticsEvents.INSTANCE.getParam("Rt_Wifi_Noti_All_Clicked"));
            } else if(id == EventType.PRIVACY_IMAGE_SCAN_PROGRESS) {
                sendFirebaseEvent("MF16_Sensitive_Detection", AnalyticsEvents.INSTANCE.getParam("Sd_BG_Push_Clicked_Ing"));
            } else if(id == EventType.PRIVACY_IMAGE_SCAN_RESULT) {
                sendFirebaseEvent("MF16_Sensitive_Detection", AnalyticsEvents.INSTANCE.getParam("Sd_BG_Push_Clicked_End"));
            }
        }

        // new Handler() binds to the calling thread's looper, so onTouch must run on a looper
        // thread; the action starts on a later pass of that loop, after this method returns.
        new Handler().post(new DefaultTouchRunnable(this, params));
    }
}
