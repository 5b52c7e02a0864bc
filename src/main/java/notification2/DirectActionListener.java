/*
 * Extends the touch contract with a list of direct action strings and redeclares the activated and
 * all-action lists with raw List types.
 */
package notification2;

import android.content.Context;

import app.scan3.EventType;

import java.util.List;

public interface DirectActionListener extends NotificationTouchListener {
    @Override
    List getActivatedActions();

    @Override
    List getAllActions();

    List<String> getDirectActions();

    @Override
    void onTouch(Context context, String actionString, EventType id);
}
