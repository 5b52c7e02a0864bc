/*
 * Starting the item launches the NOTI_SELVEZA_SEND_REPORT background task with the start event's
 * params, and onEvent handles only the report's begin and finish events. Each handled event has
 * its sender replaced with this class. It is then posted twice with the same params: once to
 * dialogs over the event bus, and once through the taxi hub to one page fragment.
 */
package app.action;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.di3.TaskRegistry;
import app.event.EventType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;

/**
 * Forwards selveza report progress from the background task to dialogs and the detected-history
 * details page.
 */
class SelvezaSendReportAction extends SuggestionItem {

    public SelvezaSendReportAction() {
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        TaskRegistry.Selveza.getBackgroundTask("NOTI_SELVEZA_SEND_REPORT")
                .start(event.params);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.NotiSelvezaSendReport;
    }

    @Override
    public void onEvent(Event event) {
        // Any other event type returns before the params are touched.
        if (event.type != EventType.SelvezaSendReportBegin && event.type != EventType.SelvezaSendReportFinish) {
            return;
        }
        event.params.setSender(getClass());

        // Both cases post identically; only the event type they carry differs.
        switch (event.type) {
            case SelvezaSendReportBegin:
                EventBuses.postTo(event.type, event.params, EventTarget.toDialog);
                EventTaxiHub.postTo(event.type, event.params, PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment);
                break;
            case SelvezaSendReportFinish:
                EventBuses.postTo(event.type, event.params, EventTarget.toDialog);
                EventTaxiHub.postTo(event.type, event.params, PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment);
                break;
        }
    }
}
