package app.billing;

import com.dorvira.alyac.domain.model.InAppPurchaseSubscription;

import okhttp3.ResponseBody;

import app.functions.l;
import app.functions.p;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.telrivio.d0;

/**
 * Callback for subscription verification. It passes the whole response body to onSuccess.
 */
public final class SubscriptionVerifyCallback implements Callback<InAppPurchaseSubscription> {
    public final l onError;
    public final p onFail;
    public final l onSuccess;

    /**
     * Argument order is error handler, success handler, fail handler. The client argument is not
     * kept.
     */
    public SubscriptionVerifyCallback(l function1, l function12, p function2, InAppPurchaseClient inAppPurchaseClient) {
        this.onError = function1;
        this.onSuccess = function12;
        this.onFail = function2;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<InAppPurchaseSubscription> call, Response<InAppPurchaseSubscription> response) {
        d0.checkNotNullParameter(call, "call");
        d0.checkNotNullParameter(response, "response");
        if (!response.isSuccessful()) {
            try {
                ResponseBody responseBodyErrorBody = response.errorBody();
                if (responseBodyErrorBody != null) {
                    String string = responseBodyErrorBody.string();
                    this.onFail.invoke(ApiErrorParser.parseErrorCode(string), ApiErrorParser.parseErrorMessage(string));
                    return;
                }
                // A failed response without an error body ends with no callback.
                return;
            } catch (Exception e) {
                this.onError.invoke(e);
                return;
            }
        }
        InAppPurchaseSubscription inAppPurchaseSubscriptionBody = response.body();
        // A successful response with an empty body ends with no callback.
        if (inAppPurchaseSubscriptionBody != null) {
            inAppPurchaseSubscriptionBody.getData().getPurchaseToken();
            // These reads expect data and at least one line item. They run outside the try, so a
            // problem here throws instead of reaching onError.
            inAppPurchaseSubscriptionBody.getData().getLineItems().get(0).getProductId();
            inAppPurchaseSubscriptionBody.getData().getLineItems().get(0).getLatestSuccessfulOrderId();
            inAppPurchaseSubscriptionBody.getData().getSubscriptionState();
            this.onSuccess.invoke(inAppPurchaseSubscriptionBody);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<InAppPurchaseSubscription> call, Throwable t) {
        d0.checkNotNullParameter(call, "call");
        d0.checkNotNullParameter(t, "t");
        // A cancelled call ends silently.
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
