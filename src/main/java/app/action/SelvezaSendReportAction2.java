/*
 * Uses the same two-step shape as the analysis action, but for the report send task. doStartAction
 * passes the event params straight to that background task. onEvent accepts only the report begin
 * and finish events, sets this class as their sender, and sends each event both to the dialog over
 * the event bus and to the history details page over the taxi hub.
 */
package app.action;

import app.actions.SuggestionItem;
import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.task3.BackgroundTask;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

/**
 * Starts the selveza report send task and relays its begin and finish events to the dialog and to
 * the selveza history details page.
 */
class SelvezaSendReportAction2 extends SuggestionItem {
    public SelvezaSendReportAction2() {

    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        // Events other than report begin and finish are ignored and keep their original sender.
        if (event.type != EventType.SelvezaSendReportBegin && event.type != EventType.SelvezaSendReportFinish) {
            return;
        }

        event.params.setSender(getClass());
        if (event.type == EventType.SelvezaSendReportBegin) {
            // Begin and finish follow the same two-target pattern, sharing one params object
            // across both posts.
            EventBuses.postTo(EventType.SelvezaSendReportBegin, event.params, EventTarget.toDialog);
            EventTaxiHub.postTo(EventType.SelvezaSendReportBegin, event.params, PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment);
        } else if (event.type == EventType.SelvezaSendReportFinish) {
            EventBuses.postTo(EventType.SelvezaSendReportFinish, event.params, EventTarget.toDialog);
            EventTaxiHub.postTo(EventType.SelvezaSendReportFinish, event.params, PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment);
        }
    }

    @Override
    public final void doStartAction(Event event) {
        // Started on every call with no Running check, so overlapping starts are handled, if at
        // all, inside BackgroundTask.
        final BackgroundTask backgroundTask = TaskRegistry.Selveza.getBackgroundTask("SELVEZA_SEND_REPORT");
        backgroundTask.start(event.params);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.SelvezaSendReport;
    }
}
