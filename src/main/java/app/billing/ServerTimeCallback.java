/*
 * Delivers the server time reply. A successful response with both a body and a data section goes
 * whole to onSuccess. A successful response missing either one goes to onError. A failed status
 * with an error body becomes onFail with code and message strings parsed from the nested error
 * object. Parse exceptions and transport failures go to onError, and cancellations are ignored.
 */
package app.billing;

import com.dorvira.alyac.domain.model.ServerTime;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ServerTimeCallback implements Callback<ServerTime> {
    public final Function1 onError;
    public final Function2 onFail;
    public final Function1 onSuccess;

    /**
     * The first argument is stored as onSuccess and the second as onError, the reverse of the
     * sibling callbacks, so callers must pass them in this order.
     */
    public ServerTimeCallback(Function1 function1, Function1 function12, Function2 function2, InAppPurchaseClient inAppPurchaseClient) {
        this.onSuccess = function1;
        this.onError = function12;
        this.onFail = function2;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ServerTime> call, Response<ServerTime> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            ServerTime serverTimeBody = response.body();
            ServerTime.ServerTimeData data = serverTimeBody != null ? serverTimeBody.getData() : null;
            if (serverTimeBody != null && data != null) {
                data.getServerTimeMillis();
                this.onSuccess.invoke(serverTimeBody);
                return;
            } else {
                this.onError.invoke(new IllegalStateException("getServerTime :: empty response data"));
                return;
            }
        }
        // Reached only for statuses that are not successful, since the success branch above always
        // returns.
        try {
            ResponseBody responseBodyErrorBody = response.errorBody();
            if (responseBodyErrorBody != null) {
                String string = responseBodyErrorBody.string();
                this.onFail.invoke(ApiErrorParser.parseErrorCode(string), ApiErrorParser.parseErrorMessage(string));
            }
        } catch (Exception e) {
            this.onError.invoke(e);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ServerTime> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
