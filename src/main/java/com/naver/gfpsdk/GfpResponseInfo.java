/*
 * Gathers timing and outcome data for one ad request from the state logs the mediation emits.
 * handleStateLog dispatches on the state name, and each handler then checks the log's concrete
 * class before reading it, so a log with a matching state but the wrong class is ignored. Request
 * and response logs set the request-level times and the request id. Each adapter start appends a
 * GfpAdapterResponseInfo, and success or failure updates the entry that ListUtils.getOrNull
 * returns for index -1, which requires at least one start to have been logged first. Latency
 * getters subtract the stored times and fall back to 0 when either end is missing.
 */
package com.naver.gfpsdk;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.internal.util.StateLogCreator;
import com.naver.gfpsdk.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ListUtils;

@Keep
public final class GfpResponseInfo {

    private static final String TO_STRING_ERROR_MESSAGE = "Error forming toString output.";

    @Nullable public String requestId;
    /**
     * Boxed Long so that null can mean the matching state has not been seen yet.
     */
    @Nullable @VisibleForTesting public Long requestTimeMillis;
    @Nullable @VisibleForTesting public Long receiveTimeMillis;
    @Nullable @VisibleForTesting public Long adapterLoadStartTimeMillis;
    @Nullable @VisibleForTesting public Long adapterLoadEndTimeMillis;
    @Nullable public String loadedAdapterName;
    public final List<GfpAdapterResponseInfo> adapterResponses = new ArrayList<>();
    public final List<GfpError> errors = new ArrayList<>();

    public String getRequestId() {
        return requestId;
    }

    public long getAdCallLatency() {
        // For example, a request logged at 1000 and a response at 1250 give 250; if the response
        // never arrives, the result is 0 rather than a negative number.
        return requestTimeMillis != null && receiveTimeMillis != null
                ? (receiveTimeMillis - requestTimeMillis)
                : 0L;
    }

    public long getTotalLoadLatency() {
        // adapterLoadEndTimeMillis is set only on a successful load, so a request in which every
        // adapter failed reports 0 here.
        return requestTimeMillis != null && adapterLoadEndTimeMillis != null
                ? (adapterLoadEndTimeMillis - requestTimeMillis)
                : 0L;
    }

    public long getAdapterLoadLatency() {
        // Each new adapter start overwrites the start time, so this measures only the last adapter
        // started. For example, a first adapter starting at 1300 and failing, then a second
        // starting at 1500 and loading at 1800, gives 300.
        return adapterLoadStartTimeMillis != null && adapterLoadEndTimeMillis != null
                ? (adapterLoadEndTimeMillis - adapterLoadStartTimeMillis)
                : 0L;
    }

    public String getLoadedAdapterName() {
        return loadedAdapterName;
    }

    /**
     * Collections.unmodifiableList returns a read-only view, so callers cannot add entries, yet
     * they still see entries appended later.
     */
    public List<GfpAdapterResponseInfo> getAdapterResponses() {
        return Collections.unmodifiableList(adapterResponses);
    }

    public List<GfpError> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    public void handleStateLog(StateLogCreator.StateLog stateLog) {
        // Any state not listed here falls through with no effect on this object.
        switch (stateLog.getState()) {
            case "REQUESTED_AD_CALL":
                onWaterfallListRequested(stateLog);
                break;
            case "RECEIVED_AD_CALL_RESPONSE":
                onWaterfallListReceived(stateLog);
                break;
            case "OCCURRED_MEDIATION_ERROR":
            // Both states share one handler, and the error is recorded only if the log is a
            // MediationErrorStateLog.
            case "REACHED_TO_EMPTY_RENDER_TYPE":
                onMediationError(stateLog);
                break;
            case "REQUESTED":
                onAdapterLoadStarted(stateLog);
                break;
            case "OCCURRED_LOAD_ERROR":
                onAdapterLoadFailed(stateLog);
                break;
            case "LOADED":
                onAdapterLoadSucceed(stateLog);
                break;
        }
    }

    public void onWaterfallListRequested(StateLogCreator.StateLog stateLog) {
        if (stateLog instanceof StateLogCreator.WaterfallRequestedStateLog) {
            requestTimeMillis = stateLog.getTimeMillis();
        }
    }

    public void onWaterfallListReceived(StateLogCreator.StateLog stateLog) {
        if (stateLog instanceof StateLogCreator.WaterfallReceivedStateLog) {
            StateLogCreator.WaterfallReceivedStateLog wlStateLog = (StateLogCreator.WaterfallReceivedStateLog) stateLog;
            receiveTimeMillis = stateLog.getTimeMillis();
            // When the response is null, requestId keeps whatever value it had before.
            if (wlStateLog.getAdCallResponse() != null) {
                requestId = wlStateLog.getAdCallResponse().getRequestId();
            }
        }
    }

    public void onMediationError(StateLogCreator.StateLog stateLog) {
        if (stateLog instanceof StateLogCreator.MediationErrorStateLog) {
            StateLogCreator.MediationErrorStateLog errStateLog = (StateLogCreator.MediationErrorStateLog) stateLog;
            errors.add(errStateLog.getError());
        }
    }

    public void onAdapterLoadStarted(StateLogCreator.StateLog stateLog) {
        if (stateLog instanceof StateLogCreator.AdapterStateLog) {
            StateLogCreator.AdapterStateLog adaStateLog = (StateLogCreator.AdapterStateLog) stateLog;

            adapterLoadStartTimeMillis = adaStateLog.getTimeMillis();

            // A new entry is added for every start, so the same adapter starting twice produces
            // two entries.
            GfpAdapterResponseInfo adapterResponse = new GfpAdapterResponseInfo(adaStateLog.getAdapterName());
            adapterResponse.setLoadStartTimeMillis(stateLog.getTimeMillis());
            adapterResponses.add(adapterResponse);
        }
    }

    public void onAdapterLoadSucceed(StateLogCreator.StateLog stateLog) {
        if (stateLog instanceof StateLogCreator.AdapterStateLog) {
            StateLogCreator.AdapterStateLog adaStateLog = (StateLogCreator.AdapterStateLog) stateLog;
            if (!adapterResponses.isEmpty()) {
                // The isEmpty guard above prevents a lookup on an empty list; with no entry,
                // success leaves every field unchanged.
                GfpAdapterResponseInfo adapterResponse = (GfpAdapterResponseInfo) ListUtils.getOrNull(adapterResponses, -1);
                if (adapterResponse != null) {
                    // The name comes from the log itself, not from the entry that is being
                    // updated.
                    loadedAdapterName = adaStateLog.getAdapterName();
                    adapterLoadEndTimeMillis = adaStateLog.getTimeMillis();
                    adapterResponse.setLoadEndTimeMillis(stateLog.getTimeMillis());
                }
            }
        }
    }

    public void onAdapterLoadFailed(StateLogCreator.StateLog stateLog) {
        if (stateLog instanceof StateLogCreator.LoadFailedStateLog) {
            StateLogCreator.LoadFailedStateLog failStateLog = (StateLogCreator.LoadFailedStateLog) stateLog;
            if (!adapterResponses.isEmpty()) {
                GfpAdapterResponseInfo adapterResponse = (GfpAdapterResponseInfo) ListUtils.getOrNull(adapterResponses, -1);

                if (adapterResponse != null) {
                    // The error goes both into the request-wide list and onto the entry, so errors
                    // interleaves mediation and adapter errors in the order they were logged.
                    errors.add(failStateLog.getError());
                    adapterResponse.setLoadFailed(failStateLog);
                }
            }
        }
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject infoJson = new JSONObject();

        infoJson.put("requestId", StringUtils.fixNull(requestId, "null"));
        infoJson.put("adCallLatency", getAdCallLatency());
        infoJson.put("totalLoadLatency", getTotalLoadLatency());
        infoJson.put("adapterLoadLatency", getAdapterLoadLatency());
        infoJson.put("loadedAdapterName", StringUtils.fixNull(loadedAdapterName, "null"));

        JSONArray adapterResponses = new JSONArray();
        for (GfpAdapterResponseInfo responseInfo : this.adapterResponses) {
            adapterResponses.put(responseInfo.toJSON());
        }
        infoJson.put("adapterResponses", adapterResponses);

        JSONArray errors = new JSONArray();
        for (GfpError error : this.errors) {
            errors.put(error.toJSON());
        }
        infoJson.put("errors", errors);

        return infoJson;
    }

    @Override
    public String toString() {
        // If toJSON throws JSONException, the fixed message is returned instead of propagating the
        // exception.
        String description = TO_STRING_ERROR_MESSAGE;
        try {
            // org.json's toString(2) pretty-prints the output with two-space indentation.
            description = toJSON().toString(2);
        } catch (JSONException ignored) {
        }
        return description;
    }

    @Keep
    public static final class GfpAdapterResponseInfo {
        /**
         * Timing for one adapter attempt. The setters are private, but the enclosing class can
         * still call them, so only its log handlers fill these fields.
         */
        private final String adapterName;
        private Long loadStartTimeMillis;
        private Long loadEndTimeMillis;
        private Long loadErrorTimeMillis;
        private GfpError error;

        public GfpAdapterResponseInfo(String adapterName) {
            this.adapterName = adapterName;
        }

        private void setLoadStartTimeMillis(long timeMillis) {
            this.loadStartTimeMillis = timeMillis;
        }

        private void setLoadEndTimeMillis(long timeMillis) {
            this.loadEndTimeMillis = timeMillis;
        }

        private void setLoadFailed(StateLogCreator.LoadFailedStateLog failStateLog) {
            this.loadErrorTimeMillis = failStateLog.getTimeMillis();
            this.error = failStateLog.getError();
        }

        public long getLoadLatency() {
            return loadStartTimeMillis != null && loadEndTimeMillis != null
                    ? (loadEndTimeMillis - loadStartTimeMillis)
                    : 0L;
        }

        /**
         * Time from start to failure; 0 for an adapter that loaded or has not yet failed, because
         * loadErrorTimeMillis stays null.
         */
        public long getLoadErrorLatency() {
            return loadStartTimeMillis != null && loadErrorTimeMillis != null
                    ? (loadErrorTimeMillis - loadStartTimeMillis)
                    : 0L;
        }

        public String getAdapterName() {
            return adapterName;
        }

        public GfpError getError() {
            return error;
        }

        public JSONObject toJSON() throws JSONException {
            JSONObject responseJson = new JSONObject();
            responseJson.put("adapterName", StringUtils.fixNull(adapterName, "null"));
            responseJson.put("loadLatency", getLoadLatency());
            responseJson.put("loadErrorLatency", getLoadErrorLatency());
            responseJson.put("error", this.error != null ? this.error.toJSON() : "null");
            return responseJson;
        }

        @Override
        public String toString() {
            String description = TO_STRING_ERROR_MESSAGE;
            try {
                description = toJSON().toString(2);
            } catch (JSONException ignored) {
            }
            return description;
        }
    }
}
