/*
 * Base for pages that open a progress fragment. On a button click, notification touch, deep link
 * or dashboard touch, it posts RequestShowProgressFragment to the pages center with the subclass's
 * fragment class and the RequestIssueClear flag.
 */
package app.cleaner.page;

import com.dorvira.alyac.event.Event;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

public abstract class StartActionPage extends SuggestionItem {

    public abstract Class getFragmentClass();

    @Override
    public abstract void onEvent(Event event);

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public void doStartAction(Event event) {
        // Other event types post nothing. The new params keep the sender but copy only
        // RequestIssueClear, which defaults to false.
        if (EventType.OnBtnClicked.equals(event.type) || EventType.OnNotificationTouched.equals(event.type) || EventType.OnDeepLink.equals(event.type) || EventType.OnDashboardTouched.equals(event.type)) {
            ParamMap params = new ParamMap(event.getSender());
            params.put(ParamKey.FragmentClass, getFragmentClass());

            boolean bRequestIssueClear = event.params.getBoolean(ParamKey.RequestIssueClear, false);
            params.put(ParamKey.RequestIssueClear, bRequestIssueClear);

            EventBuses.postTo(EventType.RequestShowProgressFragment, params, EventTarget.toPagesCenter);
        }
    }

}
