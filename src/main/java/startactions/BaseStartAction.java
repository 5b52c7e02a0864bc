/*
 * Serves as the shared base for start actions: each subclass names a page class. When a start
 * event arrives, the base posts a request to show the start progress fragment for that page to the
 * pages center.
 */
package startactions;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

public abstract class BaseStartAction extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    public boolean isStartEvent(Event event) {
        EventType eventType = event.type;
        return eventType == EventType.OnBtnClicked ||
                eventType == EventType.OnNotificationTouched ||
                eventType == EventType.OnDeepLink ||
                eventType == EventType.OnDashboardTouched;
    }

    @Override
    public void doStartAction(Event event) {
        // Events of any other type are ignored, so nothing is posted.
        if (isStartEvent(event)) {
            // The event's own params map is written to when present; only a null map is replaced
            // by a new one built from the event's sender.
            ParamMap emptyParams = event.params;
            if (emptyParams == null) {
                emptyParams = new ParamMap(event.getSender());
            }
            emptyParams.put(ParamKey.FragmentClass, getPageClass());
            emptyParams.put(ParamKey.RequestMainActivity, MainApplication.StackCreationPolicy.CreateIfMainIsNotExist.name());
            EventBuses.postTo(EventType.RequestShowStartProgressFragment, emptyParams, EventTarget.toPagesCenter);
        }
    }

    @Override
    public void onEvent(Event event) {

    }

    public abstract Class getPageClass();
}
