/*
 * Submits one detected message for server-side analysis as a sequential background task. onStarted
 * clears reportSent and posts a begin event. execute2 takes the item from the params and encrypts
 * its content with the engine key. Only when that gives a non-empty result and the content holds
 * at least one URL does it post a form body to the reports endpoint. A JSON reply with statusCode
 * 0 stores the request id on the item, with status 2 and a timestamp. onFinished arms the result
 * checker if that happened, posts a finish event with the outcome and the item, then drops the
 * item reference.
 */
package app.quavotor;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util4.AesCbcCipher;

import statistics.StatisticsClient;

import app.util4.IoUtils;

import app.selveza.UrlUtils;

import app.log.Logger2;

import quarorex.SelvezaEngine;

import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;

import app.action.SenderItemType;

import app.alrito.DetectedModel;

import task.PauseController;
import task.Canceler;

import app.task3.AbstractBackgroundTask;

/**
 * Posts a message's content and the URLs found in it to the selveza analysis server's reports
 * endpoint. On an accepted reply it stores the returned request id on the item and arms the result
 * checker.
 */
public final class SelvezaSendAnalysisTask extends AbstractBackgroundTask {

    /**
     * Returned to the task framework by getPauseController, as outputConfig is by getCancelState;
     * neither is assigned in this class.
     */
    public PauseController inputConfig;
    public Canceler outputConfig;
    public Context context;

    /**
     * Taken from the params in execute2 and carried into the finish event; onFinished clears it
     * afterwards.
     */
    public DetectedModel reportItem;
    /**
     * Reset in onStarted and set true only after the reply is accepted and the item is saved. It
     * decides both whether the checker is armed and the success flag in the finish event.
     */
    public boolean reportSent;

    @Override
    public PauseController getPauseController() {
        return inputConfig;
    }

    @Override
    public Canceler getCancelState() {
        return outputConfig;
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

        final ParamMap paramMap = new ParamMap(SelvezaSendAnalysisTask.class);
        EventTaxiHub.postTo(EventType.SelvezaSendAnalysisBegin, paramMap, SenderItemType.SelvezaSendAnalysis);
    }

    @Override
    public void execute2(ParamMap paramMap) {
        // Unlike SelvezaSendReportTask, which returns quietly, a missing item here is treated as a
        // caller error and throws.
        if (!paramMap.containsKey(ParamKey.SelvezaSendReportItem)) {
            throw new IllegalArgumentException();
        }

        reportItem = (DetectedModel) paramMap.get(ParamKey.SelvezaSendReportItem);

        // The key from getKisaKey is the AES-CBC key used for the message content.
        final String encryptiedKey = SelvezaEngine.INSTANCE.getKisaKey();
        final String encryptedContent = AesCbcCipher.encryptCBCOrEmpty(reportItem.content, encryptiedKey);

        HttpURLConnection connection = null;
        OutputStream output = null;
        String responseText = "";

        // Request body: uid=...&encrypted-content=...&urls=...&urls=...
        String req = "";

        // An empty result from encryptCBCOrEmpty means no body is built and nothing is sent.
        if (!TextUtils.isEmpty(encryptedContent)) {
            // If the content holds no URL, the block below is skipped, req stays empty and no
            // request is made.
            List<String> urls = UrlUtils.getUrls(reportItem.content);

            // The label lets a failed content encoding jump past the rest of the block with req
            // still empty.
            buildRequest:
            if (!urls.isEmpty()) {
                final StringBuilder reqBuilder = new StringBuilder();

                reqBuilder.append("uid=");
                reqBuilder.append(StatisticsClient.INSTANCE.getUserKey());

                try {
                    reqBuilder.append("&encrypted-content=");
                    // URLEncoder form-encodes the value; for example "a b/c" becomes "a+b%2Fc", so
                    // the characters & and = inside a value cannot break the form fields.
                    reqBuilder.append(URLEncoder.encode(encryptedContent, "UTF-8"));
                } catch (UnsupportedEncodingException exception) {
                    Logger2.exception(exception);
                    req = "";
                    break buildRequest;
                }

                // Each URL becomes its own repeated urls field, in the order getUrls returned
                // them.
                for (String url : urls) {
                    try {
                        reqBuilder.append("&urls=");
                        reqBuilder.append(URLEncoder.encode(url, "UTF-8"));
                    } catch (UnsupportedEncodingException exception) {
                        Logger2.exception(exception);
                    }
                }

                req = reqBuilder.toString();
            }
        }

        if (!TextUtils.isEmpty(req)) {
            // The path "/reports/" is appended to the base analysis URL that the source wrapper
            // supplies.
            final String reportUrl = AYCSourceWrapper.getSelvezaAnalysisURL() + "/reports/";

            try {
                URL urlSend = new URL(reportUrl);
                // Wrapping the connection with FirebasePerfUrlConnection.instrument lets Firebase
                // Performance time this request.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlSend.openConnection());

                connection.setRequestMethod("POST");
                connection.setUseCaches(false);

                // setDoOutput(true) is needed before getOutputStream can be used to write the POST
                // body.
                connection.setDoOutput(true);
                connection.setDoInput(true);

                // send
                output = new BufferedOutputStream(connection.getOutputStream());
                // The whole body is written as UTF-8 bytes and flushed before the response code is
                // requested.
                output.write(req.getBytes("UTF-8"));
                output.flush();

                // read
                connection.getResponseCode();

                StringBuilder result = new StringBuilder();
                // For an error status, HttpURLConnection.getInputStream throws IOException, so the
                // catch logs it and responseText stays empty.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                String readLine;
                // readLine drops line breaks, so a reply spread over several lines is joined into
                // one string before JSON parsing.
                while ((readLine = reader.readLine()) != null) {
                    result.append(readLine);
                }

                reader.close();

                responseText = result.toString();
            } catch (Exception exception) {
                Logger2.exception(exception);
            } finally {
                // Runs on success and failure alike; output is still null if the failure came
                // before the stream was opened.
                IoUtils.safeClose(output);

                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // An empty reply covers three cases: nothing was sent, the request failed, or the server
        // returned an error status. Each one leaves reportSent false.
        if (!TextUtils.isEmpty(responseText)) {
            try {
                JSONObject json = new JSONObject(responseText);

                final int statusCode = json.getInt("statusCode");
                JSONObject contentObject = json.getJSONObject("responseContent");

                // Only statusCode 0 counts as accepted; any other code leaves the item unchanged.
                if (statusCode == 0 && contentObject != null) {

                    final String requestIdText = contentObject.getString("requestId");
                    // The id comes back as a string and is parsed here; for example, a requestId
                    // of "4821" becomes a reportId of 4821.
                    reportItem.reportId = Long.valueOf(requestIdText);
                    // Status 2 separates an analysis submission from the 1 that
                    // SelvezaSendReportTask stores.
                    reportItem.reportStatus = 2;
                    // Send time in epoch milliseconds.
                    reportItem.reportDate = System.currentTimeMillis();
                    // The item is saved before reportSent is set, so reportSent is true only if
                    // the item was stored.
                    reportItem.update();

                    reportSent = true;
                }
            } catch (JSONException exception) {
                // ignore
            }
        }
    }

    @Override
    public void onFinished() {
        super.onFinished();

        if (reportSent) {
            // The analysis result checker is armed with SelvezaAnalysisResultTask.CHECK_INTERVAL
            // only after an accepted submission.
            SelvezaManager.INSTANCE.settingSelvezaAnalysisCheckerTrigger(SelvezaAnalysisResultTask.CHECK_INTERVAL);
        }

        final ParamMap paramMap = new ParamMap(SelvezaSendAnalysisTask.class);
        paramMap.put(ParamKey.SelvezaSendReportSuccess, reportSent);
        paramMap.put(ParamKey.SelvezaSendReportItem, reportItem);
        // The finish event is posted whether or not the send worked; listeners read
        // SelvezaSendReportSuccess to tell the two apart.
        EventTaxiHub.postTo(EventType.SelvezaSendAnalysisFinish, paramMap, SenderItemType.SelvezaSendAnalysis);

        // Cleared only after the event has carried it, so the task holds no item between runs.
        reportItem = null;
    }
}
