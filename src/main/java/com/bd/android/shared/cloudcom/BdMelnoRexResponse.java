package com.bd.android.shared.cloudcom;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.eventbus.Events;
import com.bd.android.shared.logging.FileLogging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringFormatter;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the HTTP status (or a negative HttpError code) and the raw body. Every getter parses the
 * body again, and a body that is null or fails to parse yields null.
 */
public class BdMelnoRexResponse {
    private static final String tag = "melnorex";
    private int mHttpResultCode;
    private String mJsonResponse;

    public static final int WRONG_CREDENTIALS_CODE = 32004;
    private static final String JKEY_CODE = "code";
    private static final String JKEY_MESSAGE = "message";
    private static final String JKEY_DATA = "data";
    private static final String JKEY_REASON = "reason";
    private static final String JSONException = "JSONException: ";

    /**
     * @param mHttpResultCode http 200 / if successful
     * @param mJsonResponse   json response from backend
     */
    public BdMelnoRexResponse(int mHttpResultCode, String mJsonResponse) {
        // The request id defaults to 0, and it is used only in the error log line.
        this(0, mHttpResultCode, mJsonResponse);
    }

    /**
     * @param requestId       if request has any ID (to be found later in the call) - it is optional
     * @param mHttpResultCode http 200 / if successful
     * @param mJsonResponse   json response from backend
     */
    public BdMelnoRexResponse(int requestId, int mHttpResultCode, String mJsonResponse) {
        this.mHttpResultCode = mHttpResultCode;
        this.mJsonResponse = mJsonResponse;

        // Construction has side effects. Any body with an "error" member is logged to file, and
        // error code 32004 also posts an InvalidCredentials event.
        JSONObject response = getErrorResponse();
        if (response != null) {
            StringBuilder errorMsgBuilder = StringFormatter.buildErrorMessage(requestId, mHttpResultCode, "server error for (", ") with response code=", " and response: ");
            FileLogging.logToFile(errorMsgBuilder.append(mJsonResponse).toString());

            int error = response.optInt(JKEY_CODE);
            // The reason stays null when "data" is missing, and becomes "" when "data" has no
            // "reason".
            if (error == WRONG_CREDENTIALS_CODE) {
                String reason = null;
                JSONObject data = response.optJSONObject(JKEY_DATA);
                if (data != null) {
                    reason = data.optString(JKEY_REASON);
                }
                EventBus.getDefault().post(new Events.InvalidCredentials(reason));
                BDUtils.logDebugError("EVENTBUS", "BDMelnoRexResponse posted an Invalid Credentials event");
            }
        }
    }

    /**
     * @return the json - unmarshalled error response (send in the body) or null
     */
    @Nullable
    public JSONObject getErrorResponse() {
        if (mJsonResponse == null) {
            return null;
        }

        JSONObject response = null;
        try {
            response = new JSONObject(mJsonResponse);
            // Valid JSON without an "error" member counts as no error.
            if (!response.has("error")) {
                return null;
            }
            return response.getJSONObject("error");
        } catch (JSONException e) {
            // A non-null response means the body parsed but "error" is not an object, e.g.
            // {"error":"denied"}. It is wrapped so callers still get an object. If the body did
            // not parse at all, null is returned.
            if (response != null) {
                // the error is not an object, wrap its string value instead
                try {
                    return new JSONObject().put("error", response.getString("error"));
                } catch (JSONException e1) {
                    BDUtils.logDebugError(tag, JSONException + Log.getStackTraceString(e1));
                }
            }
            BDUtils.logDebugError(tag, "JSONException for json: " + mJsonResponse + " error: " + e);
        }
        return null;
    }

    public int getHttpResponseCode() {
        return mHttpResultCode;
    }

    /**
     * Use if the server had a success response and returned a JSON as plain text it will be unmarshalled here (makes really sense for plain text data array or objects in response)
     *
     * @return the JSON array or null
     */
    @Nullable
    public JSONArray getJSONArrayResponse() {
        if (mJsonResponse == null) {
            return null;
        }
        try {
            // Only a body whose top level is a JSON array parses here. An object body returns
            // null.
            return new JSONArray(mJsonResponse);
        } catch (JSONException e) {
            BDUtils.logDebugError(tag, JSONException + Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Usually you use this as text server response
     *
     * @return null if not a valid String to JSONObject conversion
     */
    @Nullable
    public JSONObject getJsonRpcResponse() {
        if (mJsonResponse == null) {
            return null;
        }
        try {
            return new JSONObject(mJsonResponse);
        } catch (JSONException e) {
            BDUtils.logDebugError(tag, JSONException + Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Use when the server response is simple text string (format type int, String etc...)
     *
     * @return plain text respose
     */
    public String getPlainTextResponse() {
        return mJsonResponse;
    }

    /**
     * Use when you have multiple data items in the response, so the whole data is wrapped under result as a JSONArray.
     *
     * @return the JSONArray under "result" or null
     */
    @Nullable
    public JSONArray getResultListResponse() {
        if (mJsonResponse == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(mJsonResponse);
            // Returns null when "result" is missing or is not an array.
            return jsonObject.optJSONArray("result");
        } catch (JSONException e) {
            BDUtils.logDebugError(tag, JSONException + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Use when you have only one return object (not a list or array) wrapped under result
     * (use getResultListResponse when having results as list).
     *
     * @return the JSON object under "result" or null
     */
    @Nullable
    public JSONObject getResultResponse() {
        if (mJsonResponse == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(mJsonResponse);
            return jsonObject.optJSONObject("result");
        } catch (JSONException e) {
            BDUtils.logDebugError(tag, "JSONException for json: " + mJsonResponse + " error: " + e);
        }
        return null;
    }

    /**
     * Returns -101 when there is no error object. A "code" inside "data" overrides the top-level
     * code, and 0 also maps to -101. For example, {"error":{"code":32004,"data":{"code":5}}} gives
     * 5.
     */
    public int getErrorCodeFromJsonRPC() {
        JSONObject response = getErrorResponse();
        if (response == null) return -101;
        int errorCode = response.optInt(JKEY_CODE);
        JSONObject dataObject = response.optJSONObject(JKEY_DATA);
        if (dataObject == null) {
            return errorCode == 0 ? HttpError.E_UNKNOWN_COMMUNICATION_PROBLEM : errorCode;
        } else {
            if (dataObject.has(JKEY_CODE)) {
                errorCode = dataObject.optInt(JKEY_CODE);
            }
            return errorCode == 0 ? HttpError.E_UNKNOWN_COMMUNICATION_PROBLEM : errorCode;
        }
    }

    /**
     * When "data" exists, only its "message" is used and the top-level message is ignored, even if
     * the data message is empty.
     */
    public String getErrorMessageFromJsonRPC() {
        JSONObject response = getErrorResponse();
        if (response == null) return "error_response_null";
        String message = response.optString(JKEY_MESSAGE);
        JSONObject dataObject = response.optJSONObject(JKEY_DATA);
        if (dataObject == null) {
            return message.isEmpty() ? "data+msg_response_null" : message;
        } else {
            String dataMessage = dataObject.optString(JKEY_MESSAGE);
            return dataMessage.isEmpty() ? "msg_response_null" : dataMessage;
        }
    }

}
