/*
 * Each relay uses two buses side by side: EventBuses for the dialog target and EventTaxiHub for
 * one named page. Both receive the same params, with the dialog first. All event types other than
 * the two analysis events are ignored.
 */
package app.action;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.task3.BackgroundTask;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;

/**
 * Starts NOTI_SELVEZA_SEND_ANALYSIS and relays its begin and finish to both the dialog and the
 * history details page.
 */
class SelvezaAnalysisSender
        extends SuggestionItem
{
    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(final Event event) {
        // The task is started without checking its state, unlike the scan cleaners, so a start
        // request during a running send calls start again.
        BackgroundTask task = TaskRegistry.Selveza
                .getBackgroundTask("NOTI_SELVEZA_SEND_ANALYSIS");

        task.start(event.params);
    }

    @Override
    public void onEvent(Event event) {
        EventType type = event.type;

        switch (type) {
        case SelvezaSendAnalysisBegin:
        case SelvezaSendAnalysisFinish:
            // The params are tagged with this class before being passed on, and the same params
            // object goes to both receivers.
            event.params.setSender(this.getClass());

            switch (type) {
            case SelvezaSendAnalysisBegin:
                // 분석 전송 시작을 알린다.
                EventBuses.postTo(
                        EventType.SelvezaSendAnalysisBegin,
                        event.params,
                        EventTarget.toDialog
                );

                EventTaxiHub.postTo(
                        EventType.SelvezaSendAnalysisBegin,
                        event.params,
                        PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment
                );
                break;

            case SelvezaSendAnalysisFinish:
                // 분석 전송 완료를 알린다.
                EventBuses.postTo(
                        EventType.SelvezaSendAnalysisFinish,
                        event.params,
                        EventTarget.toDialog
                );

                EventTaxiHub.postTo(
                        EventType.SelvezaSendAnalysisFinish,
                        event.params,
                        PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment
                );
                break;
            }
            break;
        }
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.NotiSelvezaSendAnalysis;
    }
}
