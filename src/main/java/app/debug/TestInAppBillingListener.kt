/*
 * Billing callbacks for the in-app test screen that turn each billing event into a toast or a
 * fragment update. The fragment creates it with a shared Ref holder, and onProductListed stores
 * the first listed ProductDetails there for the other listeners built in TestInAppFragment.init.
 * After acknowledgement, each product's purchase token goes to InAppPurchaseClient for a
 * purchase-state check or a subscription verification, chosen by the product-type spinner.
 * onConsumedSuccess compares the token with the fragment's consumePurchaseToken to decide whether
 * to clear the ad-free flag.
 */
package app.debug

import android.widget.Toast
import app.billing.InAppPurchaseClient
import callbacks.ResponseCallback
import com.android.billingclient.api.Purchase
import com.dorvira.alyac.MainApplication
import app.prefs.inapp.InAppPurchasePrefs
import app.billing2.BillingListener
import kotlin.jvm.internal.Ref
import app.media.DispatchFunction2
import com.android.billingclient.api.ProductDetails
import app.dispatch4.PurchaseHelper
import runners.CallableRunner

/**
 *
 * @property fragment TestInAppFragment
 * @property selectedProductRef Ref.ObjectRef<Any?>
 */
class TestInAppBillingListener(
    private val fragment: TestInAppFragment,
    private val selectedProductRef: Ref.ObjectRef<Any?>
) : BillingListener {

    override fun onBillingReady() {
        // This goes through runOnUiThread; when the fragment is detached, activity is null and
        // nothing is shown.
        fragment.activity?.runOnUiThread(FixedToastRunnable(fragment, 2))
    }

    override fun onBillingDisconnected() {}

    override fun onPurchaseSuccess(purchases: List<Purchase>) {
        // in-app 성공 후 처리 메시지 콜백 처리 추가 바람.
    }

    override fun onAcknowledgeSuccess(purchases: List<Purchase>) {
        // Runs once for each product in each purchase, so a purchase holding two products gives
        // two toasts and two requests.
        purchases.forEach { list ->
            list.products.forEach { productId ->
                fragment.activity?.runOnUiThread(
                    ToastRunnable(
                        fragment,
                        productId,
                        1
                    )
                )
                // 인앱 상품 타입
                if (fragment.binding!!.spProductType.selectedItemPosition == 0) {
                    // Position 0 is the first spinner entry (in-app product), and any other
                    // position takes the subscription path. A new client is built for every
                    // product.
                    InAppPurchaseClient(fragment.requireContext()).getProductPurchaseState(
                        list.purchaseToken,
                        ResponseCallback(12),
                        DispatchFunction2(28),
                        ResponseCallback(13)
                    )
                } else {
                    InAppPurchaseClient(fragment.requireContext()).requestSubscriptionVerify(
                        list.purchaseToken,
                        ResponseCallback(14),
                        DispatchFunction2(29),
                        ResponseCallback(15)
                    )
                }
            }
        }
    }

    override fun onConsumedSuccess(purchase: Purchase) {

        // Every consumed token is reported, before checking whether it is the one the fragment
        // asked to consume.
        PurchaseHelper.reportConsumed(MainApplication.getInstance(), purchase.purchaseToken)

        // Only the token stored in consumePurchaseToken clears the ad-free flag; other consumed
        // purchases leave it unchanged.
        if (purchase.purchaseToken == fragment.consumePurchaseToken) {
            InAppPurchasePrefs.inAppAdFreePurchase = false
        }

        fragment.activity?.runOnUiThread(
            FixedToastRunnable(
                fragment,
                1
            )
        )
    }

    override fun onConsumedError(error: String) {
        // An empty error message shows no toast.
        if (error.isNotEmpty()) {
            fragment.activity?.runOnUiThread(ToastRunnable(fragment, error, 0))
        }
    }

    override fun onProductListed(productDetails: List<ProductDetails>) {
        // An empty list leaves the earlier selection in the Ref unchanged.
        if (productDetails.isNotEmpty()) {
            val item = productDetails[0]
            // Only the first product is kept as the purchase target, while the whole list still
            // goes to the runnable.
            selectedProductRef.element = item

            fragment.activity?.runOnUiThread(
                CallableRunner(
                    15,
                    fragment,
                    productDetails
                )
            )

        }
    }

    override fun onPurchaseCancelled() {
        Toast.makeText(fragment.context, "구매 취소", Toast.LENGTH_SHORT).show()
    }

    override fun onPurchaseError(code: Int, error: String) {
        // Empty error text shows nothing; otherwise the code and the text appear together, for
        // example "Error(3) :: ...".
        if (error.isNotEmpty()) {
            Toast.makeText(fragment.context, "Error($code) :: $error", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPurchaseAlready() {
        Toast.makeText(fragment.context, "이미 구매한 상품 입니다.", Toast.LENGTH_SHORT).show()
    }

}
