/*
 * Base for actions that open a page. doStartAction filters events with isShowPageEvent, then posts
 * a RequestShowPage event carrying the fragment class and main-activity policy to the pages
 * center. Subclasses give the page either by overriding getFragmentClass or, in the typed form,
 * getPageClass, which getFragmentClass returns by default.
 */
package app.page;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import event.bus.EventBuses;
import event.bus.EventTarget;

public abstract class ShowPageAction<T> extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    public boolean isShowPageEvent(Event event) {
        // Button clicks, notification touches, deep links and dashboard touches open the page;
        // doStartAction ignores any other type.
        return event.type == EventType.OnBtnClicked || event.type == EventType.OnNotificationTouched || event.type == EventType.OnDeepLink || event.type == EventType.OnDashboardTouched;
    }

    public MainApplication.StackCreationPolicy getMainActivityOption() {
        // Default policy for the main activity; its name is sent with each page request.
        return MainApplication.StackCreationPolicy.CreateIfMainIsNotExist;
    }

    /** The page to open; pages written against the typed form give it here. */
    public Class<T> getPageClass() {
        return null;
    }

    public Class getFragmentClass() {
        // Falls back to getPageClass, so a subclass that overrides neither sends a null fragment
        // class.
        return getPageClass();
    }

    @Override
    public void doStartAction(Event event) {
        if (isShowPageEvent(event)) {
            // Reuses the caller's params map when present, so FragmentClass and
            // RequestMainActivity are written into the caller's event. Otherwise a new map tagged
            // with the sender is used.
            ParamMap paramMap = event.params != null ? event.params : new ParamMap(event.getSender());
            paramMap.put(ParamKey.FragmentClass, getFragmentClass());
            paramMap.put(ParamKey.RequestMainActivity, getMainActivityOption().name());
            EventBuses.postTo(EventType.RequestShowPage, paramMap, EventTarget.toPagesCenter);
        }
    }

    @Override
    public void onEvent(Event event) {

    }
}
