/*
 * Turns the result of a B2B license auth request into one of three caller callbacks. A parsed body
 * goes to onSuccess. The server's numeric code and message go to onFail. Any exception goes to
 * onError. Cancelled calls report nothing, which lets the client drop a superseded request
 * quietly.
 */
package app.billing;

import com.dorvira.alyac.domain.model.RespB2bAuth;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class B2bAuthCallback implements Callback<RespB2bAuth> {
    public final Function1 onError;
    public final Function2 onFail;
    public final Function1 onSuccess;

    public B2bAuthCallback(Function1 function1, Function1 function12, Function2 function2, B2bLicenseClient b2bLicenseClient) {
        this.onError = function1;
        this.onSuccess = function12;
        this.onFail = function2;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<RespB2bAuth> call, Response<RespB2bAuth> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (!response.isSuccessful()) {
            try {
                ResponseBody responseBodyErrorBody = response.errorBody();
                if (responseBodyErrorBody != null) {
                    // B2B error bodies carry "code" and "message" at the top level
                    String string = responseBodyErrorBody.string();
                    // The body is read once into a string because a ResponseBody can be consumed
                    // only once. A missing code or message, or a body that is not JSON, makes
                    // JSONObject throw, and the catch below sends that to onError.
                    this.onFail.invoke(Integer.valueOf(new JSONObject(string).getInt("code")), new JSONObject(string).getString("message"));
                    return;
                }
                return;
            } catch (Exception e) {
                this.onError.invoke(e);
                return;
            }
        }
        RespB2bAuth respB2bAuthBody = response.body();
        if (respB2bAuthBody != null) {
            this.onSuccess.invoke(respB2bAuthBody);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<RespB2bAuth> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A cancelled call lands here after B2bLicenseClient cancels an older auth request, so it
        // returns without telling the caller.
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
