/*
 * Starts the page's permission action on a tap, passing an OnBtnClicked event whose ParamMap is
 * built with this listener class.
 */
package app.navigation;

import android.view.View;

import app.event.ParamMap;
import com.dorvira.alyac.event.Event;
import app.event.EventType;

public final class PermissionButtonClickListener implements View.OnClickListener {
    public final PermissionGatedFragment page;

    public PermissionButtonClickListener(PermissionGatedFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Event event = new Event(EventType.OnBtnClicked, new ParamMap(PermissionButtonClickListener.class));
        page.getPermissionItem().startAction(event);
    }
}
