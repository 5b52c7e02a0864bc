/*
 * Sends a detected message as a report and announces the outcome on the event hub. onStarted
 * resets the success flag and posts a begin event; execute2 reads the item from the parameters and
 * sends it; onFinished posts the success flag and item, then drops the item. Tasks run one at a
 * time.
 */
package app.quavotor;

import android.content.Context;

import com.dorvira.alyac.engine.sms.Selveza;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.alrito.NotiSelvezaDetectedModel;
import app.task3.AbstractBackgroundTask;
import task.Canceler;
import task.PauseController;

/**
 * Sends a report through Selveza.syncSendReport and marks the item with status 1 when it
 * succeeds.
 */
public final class SelvezaReportTask extends AbstractBackgroundTask {

    public Context context;
    public NotiSelvezaDetectedModel reportItem;
    public boolean reportSent;

    public PauseController inputConfig;
    public Canceler outputConfig;

    @Override
    public boolean couldRunWithoutActivity() {
        return false;
    }

    @Override
    public final Canceler getCancelState() {
        return outputConfig;
    }

    @Override
    public final PauseController getPauseController() {
        return inputConfig;
    }

    @Override
    public final boolean needsNotificationRefresh() {
        return false;
    }

    @Override
    public final ExecutionMode getExecutionMode() {
        return ExecutionMode.Sequential;
    }

    @Override
    public final void execute2(ParamMap paramMap) {
        // Without an item nothing is sent, and onFinished then posts false with a null item.
        if (!paramMap.containsKey(ParamKey.SelvezaSendReportItem)) {
            return;
        }

        try {
            reportItem = (NotiSelvezaDetectedModel) paramMap.get(ParamKey.SelvezaSendReportItem);
            reportSent = Selveza.syncSendReport(context, reportItem);

            if (reportSent) {
                reportItem.reportStatus = 1;
                reportItem.update();
            }
        } catch (Exception e) {
            // An exception cancels the task; if it comes from the send, reportSent keeps the false
            // set in onStarted.
            cancel(true);
        }
    }

    @Override
    public final void onFinished() {
        super.onFinished();

        ParamMap paramMap = new ParamMap(SelvezaReportTask.class);
        paramMap.put(ParamKey.SelvezaSendReportSuccess, reportSent);
        paramMap.put(ParamKey.SelvezaSendReportItem, reportItem);

        // Listeners get both the flag and the item, so they can tell which report the result
        // belongs to.
        EventTaxiHub.postTo(EventType.SelvezaSendReportFinish, paramMap, SenderItemType.NotiSelvezaSendReport);

        reportItem = null;
    }

    @Override
    public final void onStarted() {
        super.onStarted();

        // Cleared at each start so the outcome of a previous run cannot leak into this one.
        reportSent = false;

        ParamMap paramMap = new ParamMap(SelvezaReportTask.class);
        EventTaxiHub.postTo(EventType.SelvezaSendReportBegin, paramMap, SenderItemType.NotiSelvezaSendReport);
    }

}
