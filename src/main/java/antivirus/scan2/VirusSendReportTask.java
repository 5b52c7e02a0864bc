package antivirus.scan2;

import android.content.Context;
import android.os.Build;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.feedback.DetectionReporter;
import app.feedback.FeedbackBuilder;
import app.log.Logger2;
import app.task3.AbstractBackgroundTask;
import app.util4.NetworkUtils;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import org.json.JSONException;
import org.json.JSONObject;
import statistics.StatisticsClient;
import task.Canceler;
import task.PauseController;

/**
 * Sends one detected item as a user report and marks it reported on success. Begin and finish are
 * announced on the event hub.
 */
public final class VirusSendReportTask extends AbstractBackgroundTask {

    public Context context;
    public PauseController pauser;
    public Canceler canceler;

    public boolean reportSuccess = false;
    public AntiVirusOnAccessScanDetectedItem reportItem;

    @Override
    public boolean couldRunWithoutActivity() {
        return true;
    }

    @Override
    public final boolean needsNotificationRefresh() {
        return false;
    }

    @Override
    public final PauseController getPauseController() {
        return pauser;
    }

    @Override
    public final Canceler getCancelState() {
        return canceler;
    }

    @Override
    public final void execute2(ParamMap executeParam) {
        // The item param is required. Its absence throws before the try, so the caller gets an
        // exception rather than a cancel.
        if (!executeParam.containsKey(ParamKey.VirusSendReportItem))
            throw new IllegalArgumentException("have to VirusSendReportItem param");

        try {
            // Reset so that a skipped or failed send reports false even if an earlier run
            // succeeded.
            reportSuccess = false;
            AntiVirusOnAccessScanDetectedItem reportItem = (AntiVirusOnAccessScanDetectedItem) executeParam.get(ParamKey.VirusSendReportItem);
            this.reportItem = reportItem;

            NetworkUtils.NetworkType2 status = NetworkUtils.getConnectivityStatus(context);
            // Only Wi-Fi or mobile connectivity sends. Otherwise the task finishes with
            // reportSuccess false and the item untouched.
            if (status == NetworkUtils.NetworkType2.WIFI || status == NetworkUtils.NetworkType2.MOBILE) {
                reportSuccess = sendReport(executeParam.getString(ParamKey.VirusSendReportUserComment, ""), reportItem);
            }

            // reportStatus 1 is stored only after a confirmed send, so a failed send leaves the
            // item unreported.
            if (reportSuccess) {
                reportItem.reportStatus = 1;
                reportItem.update();
            }
        } catch (Exception e) {
            // Any failure here cancels the task instead of propagating, including a param of the
            // wrong type.
            cancel(true);
        }
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        reportSuccess = false;

        ParamMap param = new ParamMap(VirusSendReportTask.class);
        param.put(ParamKey.VirusSendReportItem, reportItem);
        EventTaxiHub.postTo(EventType.VirusSendReportBegin, param, SenderItemType.VirusSendReport);
    }

    @Override
    public final void onFinished() {
        super.onFinished();

        ParamMap paramMap = new ParamMap(VirusSendReportTask.class);
        paramMap.put(ParamKey.VirusSendReportSuccess, reportSuccess);
        paramMap.put(ParamKey.VirusSendReportItem, reportItem);
        EventTaxiHub.postTo(EventType.VirusSendReportFinish, paramMap, SenderItemType.VirusSendReport);

        // Cleared after the finish event so the task does not keep the item once it ends.
        reportItem = null;
    }

    @Override
    public final ExecutionMode getExecutionMode() {
        return ExecutionMode.Sequential;
    }

    public static boolean sendReport(String comment, AntiVirusOnAccessScanDetectedItem item) {
        final String userTitle = "ALYacM User Request WhiteList Report";
        JSONObject jsonObject;

        // Returns false without sending when no action JSON is built for the item.
        jsonObject = DetectionReporter.INSTANCE.getDetectedActionInfoJson(item, DetectionReporter.UserAction.REPORT, "");
        if (jsonObject == null) {
            return false;
        }

        try {
            jsonObject.put("user_comment", comment);
        } catch (JSONException jsonException) {
            // A failed comment insert is only logged. The report still goes out, without
            // user_comment.
            Logger2.exception(jsonException);
        }

        // The OS field is the SDK level as text, e.g. "34".
        return new FeedbackBuilder()
                .setUserContent(jsonObject.toString())
                .setUserTitle(userTitle)
                .setUserOS(String.valueOf(Build.VERSION.SDK_INT))
                .setProductVersion(StatisticsClient.INSTANCE.getProductVersion())
                .build()
                .send();
    }

}
