/*
 * Turns a user trigger into a request to open the main screen on one page. doStartAction accepts
 * only button, notification, deep-link and dashboard events and ignores any other type. It adds
 * the subclass's fragment class and a skip-splash flag to the event's parameters, then posts
 * RequestShowMainBriteTro to the pages center.
 */
package app.britetro;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import com.dorvira.alyac.event.Event;
import event.bus.EventBuses;
import event.bus.EventTarget;

public abstract class BaseMoveTabAction extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void doStartAction(Event event) {
        EventType eventType = event.type;
        if (eventType != EventType.OnBtnClicked
                && eventType != EventType.OnNotificationTouched
                && eventType != EventType.OnDeepLink
                && eventType != EventType.OnDashboardTouched) {
            return;
        }

        ParamMap paramMap = event.params;

        if (paramMap == null) {
            // An event with no parameters gets a new map that carries the event's sender, so the
            // two keys below always have a map to go into.
            paramMap = new ParamMap(event.getSender());
        }

        paramMap.put(ParamKey.FragmentClass, getFragmentClass());
        paramMap.put(ParamKey.IsIgnoreSplashActivity, true);

        EventBuses.postTo(EventType.RequestShowMainBriteTro, paramMap, EventTarget.toPagesCenter);
    }

    public abstract Class getFragmentClass();

    @Override
    public void onEvent(Event event) {
    }
}
