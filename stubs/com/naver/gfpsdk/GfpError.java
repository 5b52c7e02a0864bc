// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the error an ad reports (a name the in-tree copy lacks).
package com.naver.gfpsdk;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ads.mediation2.AdErrorCode;
import ads.mediation2.AdResultType;

public final class GfpError implements Parcelable {
    private final AdErrorCode errorCode;
    private final String errorSubCode;
    private final String errorMessage;
    private final AdResultType adResultType;

    public GfpError(AdErrorCode errorCode, String errorSubCode, String errorMessage) {
        this(errorCode, errorSubCode, errorMessage, AdResultType.ERROR);
    }

    public GfpError(AdErrorCode errorCode, String errorSubCode, String errorMessage, AdResultType adResultType) {
        this.errorCode = errorCode;
        this.errorSubCode = errorSubCode;
        // A missing message falls back to the error code's own text.
        this.errorMessage = errorMessage != null ? errorMessage : errorCode.getDefaultErrorMessage();
        this.adResultType = adResultType;
    }

    public static GfpError invoke(AdErrorCode errorCode, String errorSubCode, String errorMessage) {
        return new GfpError(errorCode, errorSubCode, errorMessage);
    }

    public static GfpError invoke(AdErrorCode errorCode, String errorSubCode, String errorMessage, AdResultType adResultType) {
        return new GfpError(errorCode, errorSubCode, errorMessage, adResultType);
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorSubCode() {
        return errorSubCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public AdResultType getAdResultType() {
        return adResultType;
    }

    /** The result type an event report files this error under. */
    public AdResultType getStat() {
        return adResultType;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("errorCode", errorCode.getErrorCode());
            json.put("errorSubCode", errorSubCode);
            json.put("errorMessage", errorMessage);
        } catch (JSONException ignored) {
            // put only fails for non-finite numbers, which none of these are.
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorCode.name());
        dest.writeString(errorSubCode);
        dest.writeString(errorMessage);
        dest.writeString(adResultType != null ? adResultType.name() : null);
    }

    public static final Creator<GfpError> CREATOR = new Creator<GfpError>() {
        @Override
        public GfpError createFromParcel(Parcel source) {
            AdErrorCode code = AdErrorCode.valueOf(source.readString());
            String subCode = source.readString();
            String message = source.readString();
            String resultType = source.readString();
            return new GfpError(code, subCode, message, resultType != null ? AdResultType.valueOf(resultType) : null);
        }

        @Override
        public GfpError[] newArray(int size) {
            return new GfpError[size];
        }
    };
}
