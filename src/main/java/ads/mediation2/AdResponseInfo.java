/*
 * Collects timing and outcome data for one ad load from a stream of mediation events.
 * onStateChanged routes each event by its value string to a handler. The handlers record ad-call
 * request and response times, the request id, and one AdapterResponse per adapter attempt, kept in
 * request order. Adapter load and load-error events update the most recently appended entry. The
 * latency getters derive durations from the stored timestamps, and toJSON and toString serialize
 * everything for logging.
 */
package ads.mediation2;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.provider.AdEvent;
import com.naver.gfpsdk.internal.util.StringUtils;

/**
 * @hide
 */
public final class AdResponseInfo {

    /**
     * Timing and error record for one adapter attempt. Timestamps are boxed Longs, so a time that
     * was never recorded stays null and its latency reads as 0.
     */
    public static final class AdapterResponse {

        public final String adapterName;
        public GfpError error;
        public Long loadStartTime;
        public Long loadEndTime;
        public Long loadErrorTime;

        public AdapterResponse(String adapterName) {
            this.adapterName = adapterName;
        }

        /**
         * The static record helpers only forward to the setters; the outer class records through
         * them.
         */
        public static void recordLoadStart(AdapterResponse adapterResponse, long loadStartTime) {
            adapterResponse.setLoadStartTime(loadStartTime);
        }

        public static void recordLoadEnd(AdapterResponse adapterResponse, long loadEndTime) {
            adapterResponse.setLoadEndTime(loadEndTime);
        }

        /**
         * Both the error timestamp and the error object are taken from the event itself.
         */
        public static void recordLoadError(AdapterResponse adapterResponse, AdEvent.MediationErrorEvent event) {
            adapterResponse.setLoadError(event);
        }

        public String getAdapterName() {
            return adapterName;
        }

        public GfpError getError() {
            return error;
        }

        /**
         * Error latency is error time minus start time: a start of 1200 and an error at 1500 give
         * 300. It is 0 when either time was never recorded.
         */
        public long getLoadErrorLatency() {
            if (loadStartTime == null || loadErrorTime == null) {
                return 0L;
            }
            return (loadErrorTime - loadStartTime);
        }

        /**
         * Same rule as the error latency: a start of 1200 and a load end at 1650 give 450, and a
         * missing time gives 0.
         */
        public long getLoadLatency() {
            if (loadStartTime == null || loadEndTime == null) {
                return 0L;
            }
            return (loadEndTime - loadStartTime);
        }

        /**
         * AdapterResponse 객체를 JSON 객체로 반환
         */
        public JSONObject toJSON() throws JSONException {
            // Missing values are written as the string "null" rather than JSON null, for both
            // adapterName and error.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("adapterName", StringUtils.fixNull(adapterName, "null"));
            jsonObject.put("loadLatency", getLoadLatency());
            jsonObject.put("loadErrorLatency", getLoadErrorLatency());
            jsonObject.put("error", error != null ? error.toJSON() : "null");
            return jsonObject;
        }

        @Override
        @NonNull
        public String toString() {
            try {
                // Pretty-prints with an indent of 2. A JSONException is not propagated; toString
                // returns the fixed ERROR_TO_STRING_MESSAGE instead.
                return toJSON().toString(2);
            } catch (JSONException ignored) {
                return ERROR_TO_STRING_MESSAGE;
            }
        }

        /**
         * 어댑터 로드 시작 시간 등록
         */
        public final void setLoadStartTime(long loadStartTime) {
            this.loadStartTime = loadStartTime;
        }

        /**
         * 어댑터 로드 종료 시간 등록
         */
        public final void setLoadEndTime(long loadEndTime) {
            this.loadEndTime = loadEndTime;
        }

        /**
         * 어댑터 로드 종료시 시간 및 에러 객체 등록
         */
        public final void setLoadError(@NonNull AdEvent.MediationErrorEvent errorEvent) {
            // A later error on the same entry overwrites both the earlier time and the earlier
            // error.
            this.loadErrorTime = errorEvent.getTimestamp();
            this.error = errorEvent.getError();
        }
    }

    public static final String ERROR_TO_STRING_MESSAGE = "Error forming toString output.";

    /**
     * Set only when an ad-call response event carries a non-null response object.
     */
    @VisibleForTesting
    public String requestId;
    /**
     * One entry per REQUESTED event, in arrival order. The last entry is the one that LOADED and
     * load-error events update.
     */
    @VisibleForTesting
    public final List<AdapterResponse> adapterResponses = new ArrayList<>();
    /**
     * Filled by load errors and by mediation-error or empty-render events. Nothing in this class
     * clears it.
     */
    @VisibleForTesting
    public final List<GfpError> errors = new ArrayList<>();

    @VisibleForTesting
    public Long adCallRequestTime;
    @VisibleForTesting
    public Long adCallResponseTime;
    /**
     * Overwritten by every REQUESTED event, so it holds the request time of the latest adapter.
     */
    @VisibleForTesting
    public Long adapterRequestTime;
    @VisibleForTesting
    public Long adapterLoadedTime;
    @VisibleForTesting
    public String loadedAdapterName;

    /**
     * Values not listed here are ignored. Each handler also checks the event's runtime class, so a
     * matching value on the wrong event type records nothing. Mediation errors and empty-render
     * events both only append to errors and touch no AdapterResponse.
     */
    public void onStateChanged(@NonNull AdEvent.BaseEvent event) {
        switch (event.getValue()) {
            case "REQUESTED_AD_CALL": {
                handleAdCallRequest(event);
                break;
            }
            case "RECEIVED_AD_CALL_RESPONSE": {
                handleAdCallResponse(event);
                break;
            }
            case "REQUESTED": {
                handleRequested(event);
                break;
            }
            case "LOADED": {
                handleLoaded(event);
                break;
            }
            case "OCCURRED_LOAD_ERROR": {
                handleLoadError(event);
                break;
            }
            case "OCCURRED_MEDIATION_ERROR":
            case "REACHED_TO_EMPTY_RENDER_TYPE": {
                handleMediationError(event);
                break;
            }
        }
    }

    @VisibleForTesting
    public void handleLoadError(@NonNull AdEvent.BaseEvent event) {
        // Only a MediationErrorEvent is handled. If no REQUESTED event came first, the error is
        // dropped and is not even added to errors.
        if (event instanceof AdEvent.MediationErrorEvent) {
            final AdEvent.MediationErrorEvent mediationErrorEvent = (AdEvent.MediationErrorEvent) event;
            if (!adapterResponses.isEmpty()) {
                final AdapterResponse adapterResponse = adapterResponses.get(adapterResponses.size() - 1);
                if (adapterResponse != null) {
                    errors.add(mediationErrorEvent.getError());
                    AdapterResponse.recordLoadError(adapterResponse, mediationErrorEvent);
                }
            }
        }
    }

    @VisibleForTesting
    public void handleRequested(@NonNull AdEvent.BaseEvent event) {
        // Each REQUESTED event starts a new attempt. Requests at 1100 and then 1300 leave two
        // entries and set adapterRequestTime to 1300.
        if (event instanceof AdEvent.AdapterEvent) {
            final AdEvent.AdapterEvent adapterEvent = (AdEvent.AdapterEvent) event;
            adapterRequestTime = adapterEvent.getTimestamp();
            final AdapterResponse adapterResponse = new AdapterResponse(adapterEvent.getAdapterName());
            AdapterResponse.recordLoadStart(adapterResponse, event.getTimestamp());
            adapterResponses.add(adapterResponse);
        }
    }

    @VisibleForTesting
    public void handleLoaded(@NonNull AdEvent.BaseEvent event) {
        if (event instanceof AdEvent.AdapterEvent) {
            final AdEvent.AdapterEvent adapterEvent = (AdEvent.AdapterEvent) event;
            // A LOADED event with no prior REQUESTED is ignored, leaving loadedAdapterName null.
            // The name is taken from the event, not from the entry being updated.
            if (!adapterResponses.isEmpty()) {
                final AdapterResponse adapterResponse = adapterResponses.get(adapterResponses.size() - 1);
                if (adapterResponse != null) {
                    loadedAdapterName = adapterEvent.getAdapterName();
                    adapterLoadedTime = adapterEvent.getTimestamp();
                    AdapterResponse.recordLoadEnd(adapterResponse, event.getTimestamp());
                }
            }
        }
    }

    @VisibleForTesting
    public void handleMediationError(@NonNull AdEvent.BaseEvent event) {
        if (event instanceof AdEvent.ErrorEvent) {
            final AdEvent.ErrorEvent mediationErrorEvent = (AdEvent.ErrorEvent) event;
            errors.add(mediationErrorEvent.getError());
        }
    }

    @VisibleForTesting
    public void handleAdCallResponse(@NonNull AdEvent.BaseEvent event) {
        if (event instanceof AdEvent.AdCallResponseEvent) {
            final AdEvent.AdCallResponseEvent adCallResponseEvent = (AdEvent.AdCallResponseEvent) event;
            adCallResponseTime = event.getTimestamp();
            // A null response object leaves requestId unchanged.
            if (adCallResponseEvent.getAdCallResponse() != null) {
                requestId = adCallResponseEvent.getAdCallResponse().getRequestId();
            }
        }
    }

    @VisibleForTesting
    public void handleAdCallRequest(@NonNull AdEvent.BaseEvent event) {
        if (event instanceof AdEvent.AdCallRequestEvent) {
            // 광고 요청 시간
            adCallRequestTime = event.getTimestamp();
        }
    }

    /**
     * @return 광고 요청부터 응답까지 소요된 시간 (milliseconds)
     */
    public long getAdCallLatency() {
        // A request at 1000 and a response at 1080 give 80. If either time is missing, the result
        // is 0.
        if (adCallRequestTime == null || adCallResponseTime == null) {
            return 0L;
        }
        return (adCallResponseTime - adCallRequestTime);
    }

    /**
     * @return 어댑터 요청부터 응답까지 소요된 시간 (milliseconds)
     */
    public long getAdapterLoadLatency() {
        // Uses the latest request time: requests at 1100 and 1300 followed by a load at 1450 give
        // 150, not 350.
        if (adapterRequestTime == null || adapterLoadedTime == null) {
            return 0L;
        }
        return (adapterLoadedTime - adapterRequestTime);
    }

    /**
     * @return 모든 어댑터 응답 정보 반환
     */
    public List<AdapterResponse> getAdapterResponses() {
        // Returns a read-only view, so events that arrive later still show through it.
        return Collections.unmodifiableList(adapterResponses);
    }

    /**
     * @return 광고 로드 과정에서 수신받은 모든 오류 정보 반환
     */
    public List<GfpError> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    /**
     * @return 최종적으로 로드된 어댑터 이름 반환. 로드된 어댑터가 없을 경우 null 반환
     */
    public String getLoadedAdapterName() {
        return loadedAdapterName;
    }

    /**
     * @return 광고 서버 Request Id
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * @return 광고 요청부터 응답 및 어댑터 로드까지 소요된 시간 (milliseconds)
     */
    public long getTotalLoadLatency() {
        // Spans from the ad-call request to the adapter load, including any failed attempts in
        // between: 1000 to 1450 gives 450.
        if (adCallRequestTime == null || adapterLoadedTime == null) {
            return 0L;
        }
        return (adapterLoadedTime - adCallRequestTime);
    }

    /**
     * AdResponseInfo 객체를 JSON 객체로 반환
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("requestId", StringUtils.fixNull(requestId, "null"));
        jsonObject.put("adCallLatency", getAdCallLatency());
        jsonObject.put("totalLoadLatency", getTotalLoadLatency());
        jsonObject.put("adapterLoadLatency", getAdapterLoadLatency());
        jsonObject.put("loadedAdapterName", StringUtils.fixNull(loadedAdapterName, "null"));
        // Adapter responses are serialized in request order.
        JSONArray arrayAdapterResponses = new JSONArray();
        for (AdapterResponse adapterResponse : adapterResponses) {
            arrayAdapterResponses.put(adapterResponse.toJSON());
        }
        jsonObject.put("adapterResponses", arrayAdapterResponses);

        JSONArray arrayErrors = new JSONArray();
        for (GfpError error : errors) {
            arrayErrors.put(error.toJSON());
        }
        jsonObject.put("errors", arrayErrors);
        return jsonObject;
    }

    /**
     * @return AdResponseInfo 객체를 문자열 표현식으로 반환
     */
    @Override
    @NonNull
    public String toString() {
        try {
            // Uses the same indent and fallback as AdapterResponse.toString.
            return toJSON().toString(2);
        } catch (JSONException ignored) {
            return ERROR_TO_STRING_MESSAGE;
        }
    }
}
