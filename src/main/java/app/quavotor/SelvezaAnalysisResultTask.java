/*
 * Polls the analysis server for reports still being analysed and applies each answer to its stored
 * model. execute2 loads the in-progress list, requests one result per report id, and hands
 * successful payloads to handleAnalysisResult. That method sets the model's level and status and
 * calls notifyAnalysisResult, or defers to updateReportStatus when no verdict is ready. Afterwards
 * it reschedules the checker at one or four hours depending on how many reports are delayed.
 */
package app.quavotor;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.event.ParamKey;
import app.event.ParamMap;
import app.history.NotificationHistoryDb;
import app.log.Logger2;
import app.notification3.NotificationPermitMap;
import app.notification3.PromotedIssueNotifier;
import app.prefs.SelvezaPref;
import app.scan3.EventType;
import app.alrito.NotiSelvezaDetectedModel;
import app.task3.AbstractBackgroundTask;
import net.rentarex.HttpRequestClient;
import task.Canceler;
import task.PauseController;

public final class SelvezaAnalysisResultTask extends AbstractBackgroundTask {
    /**
     * One hour; the normal gap before the next result check.
     */
    public static final long CHECK_INTERVAL = TimeUnit.HOURS.toMillis(1);
    /**
     * Four times the normal gap, so four hours, used when every pending report is delayed.
     */
    public static final long LONG_CHECK_INTERVAL = CHECK_INTERVAL * 4;
    public Context context;
    /**
     * Grows with each notification sent and picks which of the three result event types is used
     * next.
     */
    public int notifyCounter;

    /**
     * Returned by getPauseController; not assigned anywhere in this class.
     */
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
    public final ExecutionMode getExecutionMode() {
        return ExecutionMode.Parallel;
    }

    @Override
    public final boolean needsNotificationRefresh() {
        return false;
    }

    @Override
    public final void execute2(ParamMap input) {
        // An empty list skips both the requests and the rescheduling below, so no new check is
        // scheduled.
        List<NotiSelvezaDetectedModel> models = NotificationHistoryDb.getAnalysisProgressingList();

        if (!models.isEmpty()) {
            String baseUrl = AYCSourceWrapper.getSelvezaAnalysisURL() + "/analysis-results/";

            for (NotiSelvezaDetectedModel model : models) {
                byte[] data = null;
                String result = "";

                // Builds one URL per report, for example base plus "/analysis-results/" plus 1234
                // for reportId 1234.
                StringBuilder stringBuilder = new StringBuilder(baseUrl).append(model.reportId);

                try {
                    data = new HttpRequestClient(context).request(stringBuilder.toString(), true);
                    result = new String(data);

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int statusCode = jsonObject.getInt("statusCode");
                        JSONObject jsonObject2 = jsonObject.getJSONObject("responseContent");

                        // statusCode 0 with content means a result payload; 4 and 5 both give up
                        // by setting reportStatus 5.
                        if (statusCode == 0 && jsonObject2 != null) {
                            handleAnalysisResult(model, jsonObject2);
                        } else {
                            if (4 == statusCode) {
                                model.reportStatus = 5;
                                model.update();
                            } else if (5 == statusCode) {
                                model.reportStatus = 5;
                                model.update();
                            } else if (3 == statusCode) {
                                SelvezaPref.INSTANCE.getTestAnalysisResultDataSet();
                            }
                        }
                    } catch (JSONException e) {
                        Logger2.exception(e);
                    }
                } catch (UnknownHostException e) {
                    Logger2.exception(e);
                } catch (Exception e) {
                    // Server errors are read from the exception text: for "Error code : 503" the
                    // part after the 13-character prefix is " 503"... trimmed to 503, which is at
                    // least 500, so the report moves on in updateReportStatus.
                    String errorMessage = e.getMessage();

                    if (!TextUtils.isEmpty(errorMessage)) {
                        if (errorMessage.contains("Error code : ")) {
                            String errorCode = errorMessage.substring(13);

                            try {
                                int code = Integer.parseInt(errorCode.trim());

                                if (code >= 500) {
                                    updateReportStatus(model);
                                }
                            } catch (NumberFormatException exception) {
                                // ignore
                            }
                        }
                    }

                    Logger2.exception(e);
                }
            }

            // Reloads the lists after this pass so reports finished above no longer count.
            models = NotificationHistoryDb.getAnalysisProgressingList();
            List<NotiSelvezaDetectedModel> visibleModels = NotificationHistoryDb.getAnalysisDelayList();
            // If every in-progress report is also in the delay list, the next check waits four
            // hours; otherwise one hour. For example 3 pending and 3 delayed gives four hours, 3
            // pending and 1 delayed gives one hour.
            boolean retryCheck = models.size() == visibleModels.size();

            SelvezaManager.INSTANCE.settingSelvezaAnalysisCheckerTrigger(retryCheck ? LONG_CHECK_INTERVAL : CHECK_INTERVAL);
        }
    }

    /**
     * Applies a result only when its requestId matches the model's reportId. Entries are read in
     * order: W sets level 0, B sets level 2 and stops, D marks retry and stops, any other value
     * leaves the level alone. For example W then B gives level 2, W then D gives retry, and an
     * empty array keeps the old level but still marks status 4 and notifies.
     */
    public final void handleAnalysisResult(NotiSelvezaDetectedModel model, JSONObject jsonObject) {
        try {
            String requestId = jsonObject.getString("requestId");

            if (Objects.equals(model.reportId, Long.valueOf(requestId))) {
                JSONArray analysisResult = jsonObject.getJSONArray("analysisResult");
                boolean retryCheck = false;
                int resultLevel = model.level;

                for (int i = 0; i < analysisResult.length(); i++) {
                    JSONObject result = (JSONObject) analysisResult.get(i);
                    result.getString("url");
                    String level = result.getString("result");

                    switch (level) {
                        case "W": {//W : 정상, B : 악성, D : 미탐
                            resultLevel = 0;
                            break;
                        }
                        case "B": { // 악성 또는 스미싱
                            resultLevel = 2;
                            break;
                        }
                        case "D": { // 미탐
                            retryCheck = true;
                            break;
                        }
                    }

                    if (retryCheck || level.equals("B")) {
                        break;
                    }
                }

                // With no verdict yet the model goes through updateReportStatus instead of being
                // notified.
                if (retryCheck) {
                    updateReportStatus(model);
                } else {
                    // 레벨 변경
                    // 상태 변경 - 결과 있음, 알림 발송 필요함
                    model.level = resultLevel;
                    model.reportStatus = 4;
                    model.update();

                    notifyAnalysisResult(model);
                }
            }
        } catch (JSONException e) {
            Logger2.exception(e);
        }
    }

    /**
     * Rotates through three result event types by the counter: calls 0, 1, 2 and 3 use RESULT_1,
     * RESULT_2, RESULT_3 and then RESULT_1 again. The permit for the item id is written before
     * each notification is requested.
     */
    public final void notifyAnalysisResult(NotiSelvezaDetectedModel item) {
        ParamMap paramMap = new ParamMap(SelvezaAnalysisResultTask.class);
        paramMap.put(ParamKey.SelvezaModelID, item.id);

        switch (notifyCounter++ % 3) {
            case 0: {
                NotificationPermitMap.INSTANCE.write(EventType.SELVEZA_ANALYSIS_RESULT_1, item.id);
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.SELVEZA_ANALYSIS_RESULT_1, paramMap);
                break;
            }
            case 1: {
                NotificationPermitMap.INSTANCE.write(EventType.SELVEZA_ANALYSIS_RESULT_2, item.id);
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.SELVEZA_ANALYSIS_RESULT_2, paramMap);
                break;
            }
            case 2: {
                NotificationPermitMap.INSTANCE.write(EventType.SELVEZA_ANALYSIS_RESULT_3, item.id);
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.SELVEZA_ANALYSIS_RESULT_3, paramMap);
                break;
            }
        }
    }

    /**
     * Status 2 moves to 3 and restarts the clock in reportDate. Any other status is failed with 5
     * once two days have passed since reportDate: 49 hours fails it, 47 hours leaves it unchanged.
     */
    public static void updateReportStatus(NotiSelvezaDetectedModel model) {
        if (model.reportStatus == 2) {
            // 상태 변경 : 리포트 접수가 완료된 상태라면 분석 중인 상태로 변경함 - waitingResult
            model.reportStatus = 3;
            // 상태 등록일 설정
            model.reportDate = System.currentTimeMillis();
            // 상태 저장
            model.update();
        } else {
            if ((System.currentTimeMillis() - model.reportDate) >= TimeUnit.DAYS.toMillis(2)) {
                // 리포트 결과가 수신되지 않은 날짜가 2일 이상인 경우 : resultFail
                model.reportStatus = 5;
                // 상태 저장
                model.update();
            }
        }
    }

}
