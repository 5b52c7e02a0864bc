package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class of both clients. The static parsers read the in-app error shape
 * {"error":{"code":...,"message":...}}. A body that is not a JSON object throws JSONException.
 */
public class ApiErrorParser {

    /** Reads error.code from an error body, or "" when it is absent. */
    public static String parseErrorCode(String input) throws JSONException {
        String strOptString;
        Intrinsics.checkNotNullParameter(input, "input");
        JSONObject jSONObjectOptJSONObject = new JSONObject(input).optJSONObject("error");
        return (jSONObjectOptJSONObject == null || (strOptString = jSONObjectOptJSONObject.optString("code")) == null) ? "" : strOptString;
    }

    /** Reads error.message from an error body, or "" when it is absent. */
    public static String parseErrorMessage(String input) throws JSONException {
        String strOptString;
        Intrinsics.checkNotNullParameter(input, "input");
        JSONObject jSONObjectOptJSONObject = new JSONObject(input).optJSONObject("error");
        return (jSONObjectOptJSONObject == null || (strOptString = jSONObjectOptJSONObject.optString("message")) == null) ? "" : strOptString;
    }
}
