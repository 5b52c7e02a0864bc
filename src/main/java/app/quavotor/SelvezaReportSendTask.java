/*
 * Submits one detected message for server analysis and records the request id the server returns.
 * execute2 encrypts the content, builds a form body from the user key, the encrypted text and
 * every URL found in the content, posts it, and parses the reply. A reply with status 0 stores the
 * request id and marks the item status 2. onStarted and onFinished bracket the run with begin and
 * finish events, and a sent report schedules the result checker at its one-hour interval.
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

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import app.alrito.NotiSelvezaDetectedModel;
import app.task3.AbstractBackgroundTask;
import app.util4.IoUtils;
import app.util4.AesCbcCipher;
import app.selveza.UrlUtils;
import quarorex.SelvezaEngine;
import statistics.StatisticsClient;
import task.Canceler;
import task.PauseController;

public final class SelvezaReportSendTask extends AbstractBackgroundTask {

    public Context context;
    public NotiSelvezaDetectedModel reportItem;
    /**
     * Set only after a successful response is stored; onStarted resets it to false for each run.
     */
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
        // Runs sequentially, so reports are posted one at a time through the shared reportSent and
        // reportItem fields.
        return ExecutionMode.Sequential;
    }

    @Override
    public final void execute2(ParamMap paramMap) {
        // A missing report item throws here, unlike SelvezaReportTask, which returns quietly.
        if (!paramMap.containsKey(ParamKey.SelvezaSendReportItem)) {
            throw new IllegalArgumentException();
        }

        reportItem = (NotiSelvezaDetectedModel) paramMap.get(ParamKey.SelvezaSendReportItem);

        String reportId = "";

        // The content is encrypted with the engine's key; an empty result means no request is
        // sent.
        String kisaKey = SelvezaEngine.INSTANCE.getKisaKey();
        String encryptedContent = AesCbcCipher.encryptCBCOrEmpty(reportItem.content, kisaKey);
        String requestParams = "";

        // A report is sent only when encryption yields text and the raw content holds at least one
        // URL. Otherwise requestParams stays empty and no request is made.
        if (!TextUtils.isEmpty(encryptedContent)) {
            List<String> urls = UrlUtils.getUrls(reportItem.content);
            if (!urls.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                // Body format: uid, then encrypted-content, then one urls pair per URL, for
                // example "uid=K&encrypted-content=E&urls=a&urls=b" for two URLs.
                stringBuilder.append("uid=");
                stringBuilder.append(StatisticsClient.INSTANCE.getUserKey());

                try {
                    stringBuilder.append("&encrypted-content=").append(URLEncoder.encode(encryptedContent, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // If the content cannot be encoded, the whole run stops and no request is
                    // made.
                    Logger2.exception(e);
                    return;
                }

                for (String url : urls) {
                    try {
                        stringBuilder.append("&urls=").append(URLEncoder.encode(url, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // A URL that fails to encode is only left out; the remaining URLs are
                        // still added.
                        Logger2.exception(e);
                    }
                }

                requestParams = stringBuilder.toString();
            }
        }

        if (!TextUtils.isEmpty(requestParams)) {
            String urlString = AYCSourceWrapper.getSelvezaAnalysisURL() + "/reports/";
            HttpURLConnection conn = null;
            OutputStream os = null;

            try {
                // POST with caching off and both output and input on, so the form body can be
                // written and the reply read on the same connection.
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urlString).openConnection());
                conn.setRequestMethod("POST");
                conn.setUseCaches(false);
                conn.setDoOutput(true);
                conn.setDoInput(true);

                os = new BufferedOutputStream(conn.getOutputStream());
                os.write(requestParams.getBytes("UTF-8"));
                os.flush();

                // Reading the response code makes the request complete before the body is read.
                conn.getResponseCode();

                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String inputLine = "";

                // Lines are appended without separators, so a reply spread over several lines
                // becomes one JSON string.
                while ((inputLine = reader.readLine()) != null) {
                    stringBuilder.append(inputLine);
                }

                reader.close();
                // reportId holds the raw reply body here and is replaced by the parsed request id
                // below.
                reportId = stringBuilder.toString();
            } catch (Exception e) {
                Logger2.exception(e);
            } finally {
                // The stream is closed and the connection dropped whether or not the exchange
                // succeeded.
                IoUtils.safeClose(os);

                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        if (!TextUtils.isEmpty(reportId)) {
            try {
                JSONObject jsonObject = new JSONObject(reportId);
                int statusCode = jsonObject.getInt("statusCode");
                JSONObject responseContent = jsonObject.getJSONObject("responseContent");

                if (statusCode == 0 && responseContent != null) {
                    // The request id text becomes the item's numeric reportId, and status 2 with
                    // the current time starts the waiting period that updateReportStatus later
                    // measures.
                    reportId = responseContent.getString("requestId");

                    reportItem.reportId = Long.valueOf(reportId);
                    // 상태 등록일 설정
                    reportItem.reportStatus = 2;
                    reportItem.reportDate = System.currentTimeMillis();
                    reportItem.update();

                    reportSent = true;

                    Long rId = reportItem.reportId;
                }
            } catch (JSONException e) {
                // an unparsable response leaves the report unsent
            }
        }
    }

    @Override
    public final void onFinished() {
        super.onFinished();

        // Only a sent report schedules the result checker, at one hour.
        if (reportSent) {
            SelvezaManager.INSTANCE.settingSelvezaAnalysisCheckerTrigger(SelvezaAnalysisResultTask.CHECK_INTERVAL);
        }

        ParamMap paramMap = new ParamMap(SelvezaReportSendTask.class);
        paramMap.put(ParamKey.SelvezaSendReportSuccess, reportSent);
        paramMap.put(ParamKey.SelvezaSendReportItem, reportItem);

        EventTaxiHub.postTo(EventType.SelvezaSendAnalysisFinish, paramMap, SenderItemType.NotiSelvezaSendAnalysis);

        // Cleared after posting, so the item is not kept until the next run.
        reportItem = null;
    }

    @Override
    public final void onStarted() {
        super.onStarted();

        reportSent = false;

        ParamMap paramMap = new ParamMap(SelvezaReportSendTask.class);
        EventTaxiHub.postTo(EventType.SelvezaSendAnalysisBegin, paramMap, SenderItemType.NotiSelvezaSendAnalysis);
    }

}
