/*
 * A bottom sheet action used when threats remain; its positive button opens the scan progress
 * page.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;

import app.action2.DismissableBottomSheetAction;
import app.event.EventType;
import app.event.ParamMap;
import intents.ActionType;

class AntiVirusScanProgressRedirect extends DismissableBottomSheetAction {

    @Override
    public void onClickPositiveButton(Event event) {
        ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));

    }

    public AntiVirusScanProgressRedirect() {
    }
}
