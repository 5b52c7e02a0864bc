/*
 * Processes the server's view of a one-time product purchase. For the two ad-free products it
 * stores whether the item is purchased and its order number, then mirrors the stored flag as a
 * push device tag. Finally it passes the data section to onSuccess. A failed HTTP status with a
 * body goes to onFail as code and message strings. An empty error body, an empty data section, an
 * exception or a transport failure goes to onError. Product ids that match neither SKU still reach
 * onSuccess but change no stored state.
 */
package app.billing;

import android.content.Context;

import com.dorvira.alyac.domain.model.InAppPurchaseState;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.inappmessage.PushFacade;
import app.prefs.inapp.InAppPurchasePrefs;

import app.product.ProductSku;

public final class ProductPurchaseStateCallback implements Callback<InAppPurchaseState> {
    public final Function1 onError;
    public final Function2 onFail;
    public final Function1 onSuccess;
    /**
     * Kept only to reach the Android context when setting push tags.
     */
    public final InAppPurchaseClient client;

    public ProductPurchaseStateCallback(InAppPurchaseClient inAppPurchaseClient, String str, Function1 function1, Function1 function12, Function2 function2) {
        this.client = inAppPurchaseClient;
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
                    this.onFail.invoke(ApiErrorParser.parseErrorCode(string), ApiErrorParser.parseErrorMessage(string));
                    return;
                } else {
                    Function1 function1 = this.onError;
                    // The HTTP status is included so that an empty error body stays traceable, for
                    // example "... empty error body (503)".
                    function1.invoke(new IllegalStateException("getProductPurchaseState :: empty error body (" + response.code() + ")"));
                    return;
                }
            } catch (Exception e) {
                this.onError.invoke(e);
                return;
            }
        }
        InAppPurchaseState inAppPurchaseStateBody = response.body();
        InAppPurchaseState.InAppPurchaseStateData data = inAppPurchaseStateBody != null ? inAppPurchaseStateBody.getData() : null;
        // A success without a data section counts as an error, so onSuccess always receives
        // non-null data.
        if (data == null) {
            Function1 function12 = this.onError;
            function12.invoke(new IllegalStateException("getProductPurchaseState :: empty response data"));
            return;
        }
        data.getProductId();
        data.getOrderId();
        data.getPurchaseState();
        data.getConsumptionState();
        data.getAcknowledgementState();
        // store the purchase state of the matching product and mirror it as a device tag
        if (Intrinsics.areEqual(data.getProductId(), ProductSku.AdFree.getProductId())) {
            InAppPurchasePrefs inAppPurchasePrefs = InAppPurchasePrefs.INSTANCE;
            inAppPurchasePrefs.setInAppAdFreePurchase(data.isPurchased());
            String orderId = data.getOrderId();
            if (orderId != null) {
                // An empty order id is treated like a missing one, so a reply with "" keeps the
                // previously stored order number instead of overwriting it.
                if (orderId.length() <= 0) {
                    orderId = null;
                }
                if (orderId != null) {
                    inAppPurchasePrefs.setInAppAdFreeOrderNumber(orderId);
                }
            }
            PushFacade.Companion companion = PushFacade.Companion;
            Context context = this.client.getContext();
            // The tag mirrors the stored value, which is read back from the preference after the
            // write above, not taken straight from the reply.
            companion.setTag(context, PushFacade.DeviceTagKey.TAG_KEY_INAPP_AD_ZERO_STATE, String.valueOf(inAppPurchasePrefs.getInAppAdFreePurchase()));
        } else if (Intrinsics.areEqual(data.getProductId(), ProductSku.AdFreeAlyac.getProductId())) {
            InAppPurchasePrefs inAppPurchasePrefs2 = InAppPurchasePrefs.INSTANCE;
            inAppPurchasePrefs2.setAdFreeAlyacPurchase(data.isPurchased());
            String orderId2 = data.getOrderId();
            if (orderId2 != null) {
                // Same rule as above: an empty order id leaves the stored AdFreeAlyac order number
                // unchanged.
                String str2 = orderId2.length() > 0 ? orderId2 : null;
                if (str2 != null) {
                    inAppPurchasePrefs2.setAdFreeAlyacOrderNumber(str2);
                }
            }
            PushFacade.Companion companion2 = PushFacade.Companion;
            Context context2 = this.client.getContext();
            PushFacade.DeviceTagKey deviceTagKey = PushFacade.DeviceTagKey.TAG_KEY_ALYAC_AD_FREE_STATE;
            companion2.setTag(context2, deviceTagKey, String.valueOf(inAppPurchasePrefs2.getAdFreeAlyacPurchase()));
        }
        this.onSuccess.invoke(data);
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<InAppPurchaseState> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A cancelled call stays silent instead of reporting an error.
        if (call.isCanceled()) {
            return;
        }
        this.onError.invoke(t);
    }
}
