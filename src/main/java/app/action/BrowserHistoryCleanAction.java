/*
 * Clears the default browser's history when the suggestion is started, reports the count taken
 * just before the clear, and then asks card views to refresh. The Context is filled in by
 * dependency injection in the constructor.
 */
package app.action;

import android.content.Context;

import com.dorvira.alyac.event.Event;

import app.actions.AppInjector;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import browser.BrowserHistory;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class BrowserHistoryCleanAction extends SuggestionItem {

    public Context context;

    public BrowserHistoryCleanAction() {
        AppInjector.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        // Read before the clear request, so the reported count reflects the state before clearing.
        final int requestCleanCount = BrowserHistory.getBrowserBookmarksCount(context);
        BrowserHistory.requestClearBrowseHistory(context);
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.ClearDefaultBrowserHistoryCount, requestCleanCount);
        EventBuses.postTo(EventType.CleanDefaultBrowserHistoryFinish, params, EventTarget.toPageFragments);
        EventBuses.postTo(EventType.NotifyDataSetChanged, EventTarget.toCardViews);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.CleanDefaultBrowserHistory;
    }

    /**
     * No events are handled.
     */
    @Override
    public void onEvent(Event event) {

    }
}
