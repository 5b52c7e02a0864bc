package app.remote;

import app.product.ProductSku;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The in-app purchase server calls. Each result goes to one of three handlers: onSuccess with the
 * response, onFail with the server's error code and message, onError with the exception.
 */
public interface InAppPurchaseApi {
    void getProductPurchaseState(String purchaseToken, Function1 onSuccess, Function2 onFail, Function1 onError);

    void getServerTime(Function1 onSuccess, Function2 onFail, Function1 onError);

    void requestSubscriptionVerify(String purchaseToken, Function1 onSuccess, Function2 onFail, Function1 onError);

    void sendConsumedPurchase(String purchaseToken, Function1 onSuccess, Function2 onFail, Function1 onError);

    void sendPreparePurchase(ProductSku product, Function1 onSuccess, Function2 onFail, Function1 onError);

    void sendSubscriptionPreparePurchase(Function1 onSuccess, Function2 onFail, Function1 onError);
}
