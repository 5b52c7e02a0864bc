package app.billing;

import com.dorvira.alyac.domain.model.InAppPurchasePrepare;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.ResponseBody;

import app.functions.l;
import app.functions.p;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.telrivio.d0;

import app.prefs.inapp.InAppPurchasePrefs;

import app.product.ProductSku;

public final class PreparePurchaseCallback implements Callback<InAppPurchasePrepare> {
    public final l onError;
    public final p onFail;
    public final l onSuccess;
    public final ProductSku product;

    /**
     * Argument order is error handler, SKU, success handler, fail handler. The client argument is
     * not kept.
     */
    public PreparePurchaseCallback(l function1, ProductSku productSku, l function12, p function2, InAppPurchaseClient inAppPurchaseClient) {
        this.onError = function1;
        this.product = productSku;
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
        // A successful response with an empty body ends with no callback and stores nothing.
        if (inAppPurchasePrepareBody != null) {
            inAppPurchasePrepareBody.getData().getObfuscatedAccountId();
            ProductSku productSku = this.product;
            // each product keeps its own obfuscated account id
            switch (productSku) {
                case AdFree:
                    InAppPurchasePrefs.INSTANCE.setObfuscatedAccountId(inAppPurchasePrepareBody.getData().getObfuscatedAccountId());
                    break;
                case AdFreeAlyac:
                    InAppPurchasePrefs.INSTANCE.setAdFreeObfuscatedAccountId(inAppPurchasePrepareBody.getData().getObfuscatedAccountId());
                    break;
                default:
                    // Any other SKU throws out of onResponse, and onSuccess is never called for
                    // it.
                    throw new NoWhenBranchMatchedException();
            }
            // This runs after the account id is saved, so the success handler can read it from
            // preferences.
            this.onSuccess.invoke(inAppPurchasePrepareBody);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<InAppPurchasePrepare> call, Throwable t) {
        d0.checkNotNullParameter(call, "call");
        d0.checkNotNullParameter(t, "t");
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
