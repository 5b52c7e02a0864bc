package app.billing;

import com.dorvira.alyac.domain.model.InAppPurchasePrepare;

import okhttp3.ResponseBody;

import app.functions.l;
import app.functions.p;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.telrivio.d0;

/**
 * Callback for preparing a subscription purchase. Nothing is stored here. The account id is only
 * available in the body passed to onSuccess.
 */
public final class SubscriptionPreparePurchaseCallback implements Callback<InAppPurchasePrepare> {
    public final l onError;
    public final p onFail;
    public final l onSuccess;

    /**
     * Argument order is error handler, success handler, fail handler. The client argument is not
     * kept.
     */
    public SubscriptionPreparePurchaseCallback(l function1, l function12, p function2, InAppPurchaseClient inAppPurchaseClient) {
        this.onError = function1;
        this.onSuccess = function12;
        this.onFail = function2;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<InAppPurchasePrepare> call, Response<InAppPurchasePrepare> response) {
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
        InAppPurchasePrepare inAppPurchasePrepareBody = response.body();
        // A successful response with an empty body ends with no callback.
        if (inAppPurchasePrepareBody != null) {
            inAppPurchasePrepareBody.getData().getObfuscatedAccountId();
            this.onSuccess.invoke(inAppPurchasePrepareBody);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<InAppPurchasePrepare> call, Throwable t) {
        d0.checkNotNullParameter(call, "call");
        d0.checkNotNullParameter(t, "t");
        // A cancelled call ends silently.
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
