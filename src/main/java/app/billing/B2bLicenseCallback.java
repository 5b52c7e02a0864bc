/*
 * Delivers the result of a B2B license lookup to the caller's callbacks. A successful body goes to
 * onSuccess. An error body's top-level numeric code and message go to onFail. A transport failure
 * or an unreadable error body goes to onError. Error parsing matches the auth callback, unlike the
 * in-app callbacks, which read a nested error object.
 */
package app.billing;

import com.dorvira.alyac.domain.model.RespB2bLicense;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class B2bLicenseCallback implements Callback<RespB2bLicense> {
    public final Function1 onError;
    public final Function2 onFail;
    public final Function1 onSuccess;

    public B2bLicenseCallback(Function1 function1, Function1 function12, Function2 function2, B2bLicenseClient b2bLicenseClient) {
        this.onError = function1;
        this.onSuccess = function12;
        this.onFail = function2;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<RespB2bLicense> call, Response<RespB2bLicense> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (!response.isSuccessful()) {
            try {
                ResponseBody responseBodyErrorBody = response.errorBody();
                if (responseBodyErrorBody != null) {
                    // B2B error bodies carry "code" and "message" at the top level
                    String string = responseBodyErrorBody.string();
                    // Reading the body once keeps it available for both parses. getInt throws when
                    // code is missing or not numeric, for example for {"message":"x"}, and that
                    // lands in the catch below.
                    this.onFail.invoke(Integer.valueOf(new JSONObject(string).getInt("code")), new JSONObject(string).getString("message"));
                    return;
                }
                return;
            } catch (Exception e) {
                this.onError.invoke(e);
                return;
            }
        }
        RespB2bLicense respB2bLicenseBody = response.body();
        if (respB2bLicenseBody != null) {
            this.onSuccess.invoke(respB2bLicenseBody);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<RespB2bLicense> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Any transport failure reaches onError, because this callback does not check for
        // cancellation.
        this.onError.invoke(t);
    }
}
