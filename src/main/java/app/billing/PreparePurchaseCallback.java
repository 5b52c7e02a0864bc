/*
 * Handles the reply to a product prepare-purchase request. On success it saves the returned
 * account id under the preference for the product being bought, then passes the whole reply to
 * onSuccess. Server errors are decoded from a nested error object into code and message strings
 * for onFail. Exceptions and transport failures go to onError, and cancelled calls report nothing.
 */
package app.billing;

import com.dorvira.alyac.domain.model.InAppPurchasePrepare;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.inapp.InAppPurchasePrefs;

import app.product.ProductSku;

public final class PreparePurchaseCallback implements Callback<InAppPurchasePrepare> {
    public final Function1 onError;
    public final Function2 onFail;
    public final Function1 onSuccess;
    /**
     * Decides which preference receives the account id; only AdFree and AdFreeAlyac are handled.
     */
    public final ProductSku product;

    public PreparePurchaseCallback(Function1 function1, ProductSku productSku, Function1 function12, Function2 function2, InAppPurchaseClient inAppPurchaseClient) {
        this.onError = function1;
        this.product = productSku;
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
                    // Both parsers read the same string because a response body can be read only
                    // once. A body that is not JSON throws JSONException and reaches onError. A
                    // JSON body without error.code passes "" as the code.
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
            ProductSku productSku = this.product;
            // each product keeps its own obfuscated account id
            switch (productSku) {
                case AdFree:
                    InAppPurchasePrefs.INSTANCE.setObfuscatedAccountId(inAppPurchasePrepareBody.getData().getObfuscatedAccountId());
                    break;
                case AdFreeAlyac:
                    InAppPurchasePrefs.INSTANCE.setAdFreeObfuscatedAccountId(inAppPurchasePrepareBody.getData().getObfuscatedAccountId());
                    break;
                // Any other SKU throws here, before onSuccess runs, so the exception escapes this
                // callback instead of reaching onError.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // This runs after the preference write, so code reached from onSuccess already sees
            // the new id.
            this.onSuccess.invoke(inAppPurchasePrepareBody);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<InAppPurchasePrepare> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
