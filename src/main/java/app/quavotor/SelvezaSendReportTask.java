/*
 * Sends a detected item as a report, as a sequential background task. onStarted clears reportSent
 * and posts a begin event. execute2 calls Selveza.syncSendReport and, on a true result, sets
 * status 1 and saves the item. onFinished posts a finish event with the outcome and the item, then
 * clears the item reference.
 */
package app.quavotor;

import android.content.Context;

import com.dorvira.alyac.engine.sms.Selveza;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;

import app.action.SenderItemType;

import app.alrito.DetectedModel;

import task.PauseController;
import task.Canceler;

import app.task3.AbstractBackgroundTask;

/**
 * Hands a detected item to Selveza.syncSendReport and marks it with status 1 when the send
 * succeeds.
 */
public final class SelvezaSendReportTask extends AbstractBackgroundTask {

    public PauseController taskInfo;
    public Canceler taskConfig;
    /**
     * Passed to Selveza.syncSendReport along with the item.
     */
    public Context context;

    public DetectedModel reportItem;
    public boolean reportSent;

    @Override
    public PauseController getPauseController() {
        return taskInfo;
    }

    @Override
    public Canceler getCancelState() {
        return taskConfig;
    }

    @Override
    public boolean couldRunWithoutActivity() {
        return false;
    }

    @Override
    public boolean needsNotificationRefresh() {
        return false;
    }

    @Override
    public ExecutionMode getExecutionMode() {
        return ExecutionMode.Sequential;
    }

    @Override
    public void onStarted() {
        super.onStarted();

        reportSent = false;

        final ParamMap paramMap = new ParamMap(SelvezaSendReportTask.class);
        EventTaxiHub.postTo(EventType.SelvezaSendReportBegin, paramMap, SenderItemType.SelvezaSendReport);
    }

    @Override
    public void execute2(ParamMap paramMap) {
        if (!paramMap.containsKey(ParamKey.SelvezaSendReportItem)) {
            // With no item, nothing is sent; the finish event still fires with success false and
            // the item left null by the last onFinished.
            return;
        }

        try {
            reportItem = (DetectedModel) paramMap.get(ParamKey.SelvezaSendReportItem);

            // The assignment inside the condition stores the send result in reportSent as well as
            // testing it.
            if (reportSent = Selveza.syncSendReport(context, reportItem)) {
                reportItem.reportStatus = 1;
                reportItem.update();
            }
        } catch (Exception exception) {
            // Any exception cancels the task; if syncSendReport itself threw, reportSent keeps the
            // false set in onStarted.
            cancel(true);
        }
    }

    @Override
    public void onFinished() {
        super.onFinished();

        final ParamMap paramMap = new ParamMap(SelvezaSendReportTask.class);
        paramMap.put(ParamKey.SelvezaSendReportSuccess, reportSent);
        paramMap.put(ParamKey.SelvezaSendReportItem, reportItem);
        EventTaxiHub.postTo(EventType.SelvezaSendReportFinish, paramMap, SenderItemType.SelvezaSendReport);

        reportItem = null;
    }
}
