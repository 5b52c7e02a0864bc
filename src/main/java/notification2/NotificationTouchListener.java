/*
 * Callback for notification touches that lists activated and all action strings. It is
 * Serializable so that Notification2 and its Parcel form can carry it.
 */
package notification2;

import android.content.Context;

import app.scan3.EventType;

import java.io.Serializable;
import java.util.List;

public interface NotificationTouchListener extends Serializable {
    List<String> getActivatedActions();
    List<String> getAllActions();
    void onTouch(Context context, String actionString, EventType id);
}
