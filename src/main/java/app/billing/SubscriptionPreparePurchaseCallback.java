/*
 * Handles the reply to a subscription prepare-purchase request by handing the whole reply to
 * onSuccess. Unlike the product prepare callback, it stores no account id. An unsuccessful status
 * with an error body becomes onFail with code and message strings read from the nested error
 * object. Parsing exceptions and transport failures go to onError, and cancelled calls report
 * nothing.
 */
package app.billing;

import com.dorvira.alyac.domain.model.InAppPurchasePrepare;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPreparePurchaseCallback implements Callback<InAppPurchasePrepare> {
    public final Function1 onError;
    public final Function2 onFail;
    public final Function1 onSuccess;

    public SubscriptionPreparePurchaseCallback(Function1 function1, Function1 function12, Function2 function2, InAppPurchaseClient inAppPurchaseClient) {
        this.onError = function1;
        this.onSuccess = function12;
        this.onFail = function2;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<InAppPurchasePrepare> call, Response<InAppPurchasePrepare> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (!response.isSuccessful()) {
            try {
                ResponseBody responseBodyErrorBody = response.errorBody();
                if (responseBodyErrorBody != null) {
                    String string = responseBodyErrorBody.string();
                    // The body is consumed once into a string so that both parsers can read it.
                    // When the error object holds no message, the message passed is "".
                    this.onFail.invoke(ApiErrorParser.parseErrorCode(string), ApiErrorParser.parseErrorMessage(string));
                    return;
                }
                return;
            } catch (Exception e) {
                this.onError.invoke(e);
                return;
            }
        }
        InAppPurchasePrepare inAppPurchasePrepareBody = response.body();
        if (inAppPurchasePrepareBody != null) {
            inAppPurchasePrepareBody.getData().getObfuscatedAccountId();
            // The body is passed whole, so callers read the account id from it themselves.
            this.onSuccess.invoke(inAppPurchasePrepareBody);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<InAppPurchasePrepare> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Cancellation is not reported to the caller.
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
