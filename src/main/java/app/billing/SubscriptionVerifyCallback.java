/*
 * Reports the server's subscription verification. A successful reply goes whole to onSuccess, so
 * callers read the purchase token, line items and subscription state themselves. A failed status
 * with an error body becomes onFail with string code and message from the nested error object.
 * Exceptions while reading or parsing that body, and transport failures, go to onError, and
 * cancelled calls are dropped.
 */
package app.billing;

import com.dorvira.alyac.domain.model.InAppPurchaseSubscription;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionVerifyCallback implements Callback<InAppPurchaseSubscription> {
    public final Function1 onError;
    public final Function2 onFail;
    public final Function1 onSuccess;

    public SubscriptionVerifyCallback(Function1 function1, Function1 function12, Function2 function2, InAppPurchaseClient inAppPurchaseClient) {
        this.onError = function1;
        this.onSuccess = function12;
        this.onFail = function2;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<InAppPurchaseSubscription> call, Response<InAppPurchaseSubscription> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (!response.isSuccessful()) {
            try {
                ResponseBody responseBodyErrorBody = response.errorBody();
                if (responseBodyErrorBody != null) {
                    String string = responseBodyErrorBody.string();
                    // Parsing runs on one string copy of the body because the stream behind a
                    // response body can be read only once. A body like {"error":{}} yields "" for
                    // both code and message.
                    this.onFail.invoke(ApiErrorParser.parseErrorCode(string), ApiErrorParser.parseErrorMessage(string));
                    return;
                }
                return;
            } catch (Exception e) {
                this.onError.invoke(e);
                return;
            }
        }
        InAppPurchaseSubscription inAppPurchaseSubscriptionBody = response.body();
        if (inAppPurchaseSubscriptionBody != null) {
            inAppPurchaseSubscriptionBody.getData().getPurchaseToken();
            // Reads the first line item, so the reply must hold at least one; an empty list throws
            // IndexOutOfBoundsException here, before onSuccess runs.
            inAppPurchaseSubscriptionBody.getData().getLineItems().get(0).getProductId();
            inAppPurchaseSubscriptionBody.getData().getLineItems().get(0).getLatestSuccessfulOrderId();
            inAppPurchaseSubscriptionBody.getData().getSubscriptionState();
            this.onSuccess.invoke(inAppPurchaseSubscriptionBody);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<InAppPurchaseSubscription> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
