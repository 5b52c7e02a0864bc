/*
 * Handles the server's reply to a consumed-purchase report by passing the reply's data section to
 * onSuccess; it stores nothing. Server errors with a body become onFail with code and message
 * strings. An empty error body, a reply without data, a parsing exception or a transport failure
 * becomes onError. Cancelled calls report nothing.
 */
package app.billing;

import com.dorvira.alyac.domain.model.InAppPurchaseState;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class SendConsumedPurchaseCallback implements Callback<InAppPurchaseState> {
    public final Function1 onError;
    public final Function2 onFail;
    public final Function1 onSuccess;

    public SendConsumedPurchaseCallback(InAppPurchaseClient inAppPurchaseClient, String str, Function1 function1, Function1 function12, Function2 function2) {
        this.onError = function1;
        this.onSuccess = function12;
        this.onFail = function2;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<InAppPurchaseState> call, Response<InAppPurchaseState> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (!response.isSuccessful()) {
            try {
                ResponseBody responseBodyErrorBody = response.errorBody();
                if (responseBodyErrorBody != null) {
                    String string = responseBodyErrorBody.string();
                    // The error body is read once into a string and parsed twice; a body that is
                    // not JSON throws, and the catch below handles it.
                    this.onFail.invoke(ApiErrorParser.parseErrorCode(string), ApiErrorParser.parseErrorMessage(string));
                    return;
                } else {
                    Function1 function1 = this.onError;
                    // The HTTP status, for example 404, is included because there is no body to
                    // explain the failure.
                    function1.invoke(new IllegalStateException("sendConsumedPurchase :: empty error body (" + response.code() + ")"));
                    return;
                }
            } catch (Exception e) {
                this.onError.invoke(e);
                return;
            }
        }
        InAppPurchaseState inAppPurchaseStateBody = response.body();
        InAppPurchaseState.InAppPurchaseStateData data = inAppPurchaseStateBody != null ? inAppPurchaseStateBody.getData() : null;
        // onSuccess is called only with non-null data; a body without data falls through to
        // onError below.
        if (data != null) {
            data.getProductId();
            data.getConsumptionState();
            data.getPurchaseState();
            this.onSuccess.invoke(data);
            return;
        }
        Function1 function12 = this.onError;
        function12.invoke(new IllegalStateException("sendConsumedPurchase :: empty response data"));
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<InAppPurchaseState> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Cancelled calls return silently instead of reaching onError.
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
