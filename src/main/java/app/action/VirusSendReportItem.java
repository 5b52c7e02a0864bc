/*
 * Starts the virus report sending task and relays its progress events. A start request starts the
 * report task from the antivirus registry with the request's own params. Begin and finish events
 * get this class set as their sender and are then re-posted under the same type to the dialog,
 * progress fragments and page fragments. Any other event is ignored.
 */
package app.action;

import com.dorvira.alyac.event.Event;

import app.actions.SuggestionItem;
import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.task3.BackgroundTask;
import event.bus.EventBuses;
import event.bus.EventTarget;

class VirusSendReportItem extends SuggestionItem {
    public VirusSendReportItem() {
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        // Unlike the scan and update items, there is no running-state check before the start.
        BackgroundTask task = TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SEND_REPORT");
        task.start(event.params);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.VirusSendReport;
    }

    @Override
    public void onEvent(Event event) {
        EventType etype = event.type;
        if (etype == EventType.VirusSendReportBegin || etype == EventType.VirusSendReportFinish) {
            event.params.setSender(this.getClass());
            if (event.type == EventType.VirusSendReportBegin) {
                // The event is re-posted with its own params, now carrying this class as the
                // sender.
                EventBuses.postTo(EventType.VirusSendReportBegin, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toPageFragments);
            } else if (event.type == EventType.VirusSendReportFinish) {
                EventBuses.postTo(EventType.VirusSendReportFinish, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toPageFragments);
            }
        }
    }
}
