/*
 * Wraps the in-app purchase server's endpoints. Each public method checks its arguments, builds a
 * request model, creates a Retrofit call from the one service and enqueues it with a dedicated
 * callback. That callback maps the reply onto onSuccess, onFail (error code and message strings)
 * or onError. The Android context is kept to describe the device in prepare requests and for
 * callbacks that need it later, such as the purchase-state callback that sets push tags. Results
 * arrive later through the callbacks, never as return values.
 */
package app.billing;

import android.content.Context;

import com.dorvira.alyac.data.api.InAppPurchaseApiClient;
import com.dorvira.alyac.data.api.InAppPurchaseApiService;
import com.dorvira.alyac.domain.model.InAppPurchasePrepare;
import com.dorvira.alyac.domain.model.InAppPurchaseState;
import com.dorvira.alyac.domain.model.InAppPurchaseSubscription;
import com.dorvira.alyac.domain.model.ReqPreparePurchase;
import com.dorvira.alyac.domain.model.ReqPurchaseState;
import com.dorvira.alyac.domain.model.ServerTime;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import app.util4.DeviceUtils;
import app.util4.PackageUtils;

import app.remote.InAppPurchaseApi;

import app.product.ProductSku;

public final class InAppPurchaseClient extends ApiErrorParser implements InAppPurchaseApi {
    public final InAppPurchaseApiService apiService;
    public final Context context;

    public InAppPurchaseClient(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The service is created once, in the constructor, and every method of this instance
        // reuses it.
        this.apiService = InAppPurchaseApiClient.INSTANCE.getClient$app_release(context).create(InAppPurchaseApiService.class);
    }

    /**
     * ProductPurchaseStateCallback uses this to set device push tags after a purchase-state reply.
     */
    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override // app.remote.InAppPurchaseApi
    public void getProductPurchaseState(@NotNull String purchaseToken, @NotNull Function1 onSuccess, @NotNull Function2 onFail, @NotNull Function1 onError) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Call<InAppPurchaseState> prod_purchase_state = this.apiService.getPurchaseState(new ReqPurchaseState(purchaseToken));
        // enqueue throws IllegalStateException on a call that already ran. This guard returns
        // instead, and then none of the callbacks is invoked.
        if (prod_purchase_state.isExecuted()) {
            return;
        }
        // The callback keeps this client so it can reach the context when it writes purchase prefs
        // and push tags.
        prod_purchase_state.enqueue(new ProductPurchaseStateCallback(this, purchaseToken, onError, onSuccess, onFail));
    }

    @Override // app.remote.InAppPurchaseApi
    public void getServerTime(@NotNull Function1 onSuccess, @NotNull Function2 onFail, @NotNull Function1 onError) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Call<ServerTime> serverTime = this.apiService.getServerTime();
        if (serverTime.isExecuted()) {
            return;
        }
        // ServerTimeCallback takes onSuccess before onError, unlike the other callbacks, so the
        // argument order here must match its constructor.
        serverTime.enqueue(new ServerTimeCallback(onSuccess, onError, onFail, this));
    }

    @Override // app.remote.InAppPurchaseApi
    public void requestSubscriptionVerify(@NotNull String purchaseToken, @NotNull Function1 onSuccess, @NotNull Function2 onFail, @NotNull Function1 onError) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Call<InAppPurchaseSubscription> callRequestSubscriptionVerify = this.apiService.requestSubscriptionVerify(new ReqPurchaseState(purchaseToken));
        if (callRequestSubscriptionVerify.isExecuted()) {
            return;
        }
        // The verify callback passes the whole subscription body to onSuccess, not just its data
        // section.
        callRequestSubscriptionVerify.enqueue(new SubscriptionVerifyCallback(onError, onSuccess, onFail, this));
    }

    @Override // app.remote.InAppPurchaseApi
    public void sendConsumedPurchase(@NotNull String purchaseToken, @NotNull Function1 onSuccess, @NotNull Function2 onFail, @NotNull Function1 onError) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // This request wraps the purchase token in ReqPurchaseState, the same model that the state
        // check and subscription verify use.
        Call<InAppPurchaseState> callSendConsumedPurchase = this.apiService.sendConsumedPurchase(new ReqPurchaseState(purchaseToken));
        if (callSendConsumedPurchase.isExecuted()) {
            return;
        }
        // Unlike the product purchase-state check, consuming updates no stored purchase flags; the
        // callback only unwraps the data.
        callSendConsumedPurchase.enqueue(new SendConsumedPurchaseCallback(this, purchaseToken, onError, onSuccess, onFail));
    }

    @Override // app.remote.InAppPurchaseApi
    public void sendPreparePurchase(@NotNull ProductSku product, @NotNull Function1 onSuccess, @NotNull Function2 onFail, @NotNull Function1 onError) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // The SIM operator and installer package describe the device and its install source to the
        // server in the prepare request.
        String deviceSimOperator = DeviceUtils.getDeviceSimOperator(this.context);
        Context context = this.context;
        String installerPackageName = PackageUtils.getInstallerPackageName(context, context.getPackageName());
        // Throws if the installer lookup returns null, so in that case no request is sent.
        Intrinsics.checkNotNullExpressionValue(installerPackageName, "getInstallerPackageName(...)");
        Call<InAppPurchasePrepare> callSendPreparePurchase = this.apiService.sendPreparePurchase(new ReqPreparePurchase(deviceSimOperator, installerPackageName));
        if (callSendPreparePurchase.isExecuted()) {
            return;
        }
        // The product is passed along so the callback can store the returned account id under that
        // product's preference.
        callSendPreparePurchase.enqueue(new PreparePurchaseCallback(onError, product, onSuccess, onFail, this));
    }

    @Override // app.remote.InAppPurchaseApi
    public void sendSubscriptionPreparePurchase(@NotNull Function1 onSuccess, @NotNull Function2 onFail, @NotNull Function1 onError) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onError, "onError");
        String deviceSimOperator = DeviceUtils.getDeviceSimOperator(this.context);
        Context context = this.context;
        String installerPackageName = PackageUtils.getInstallerPackageName(context, context.getPackageName());
        // Uses the same device and installer details as a product prepare. The subscription reply
        // is not tied to a product, and its callback stores nothing.
        Intrinsics.checkNotNullExpressionValue(installerPackageName, "getInstallerPackageName(...)");
        Call<InAppPurchasePrepare> callSendSubscriptionPreparePurchase = this.apiService.sendSubscriptionPreparePurchase(new ReqPreparePurchase(deviceSimOperator, installerPackageName));
        if (callSendSubscriptionPreparePurchase.isExecuted()) {
            return;
        }
        callSendSubscriptionPreparePurchase.enqueue(new SubscriptionPreparePurchaseCallback(onError, onSuccess, onFail, this));
    }
}
