/*
 * Starts a billing purchase from the in-app test page after checking that a product has been
 * fetched and that the chosen payment type suits the product type. Product, product type and
 * payment type are read from Kotlin Ref holders when the button is tapped, so the listener sees
 * whatever the page last stored in them rather than values fixed when it was built. When the
 * checks pass, the activity, product, payment type, offer id text, account id and shared callback
 * go to BillingManager.launchPurchaseFlow.
 */
package app.debug;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.billing2.BillingManager;
import app.databinding.InAppTestBinding;
import app.prefs.inapp.InAppPurchasePrefs;
import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Ref;
import app.billing2.model.PaymentType;

public final class PurchaseClickListener implements View.OnClickListener {

    public final Ref.ObjectRef productRef;
    public final TestInAppFragment fragment;
    public final Ref.ObjectRef paymentTypeRef;
    public final Ref.ObjectRef subscriptionTypeRef;
    public final BillingManager purchaseHelper;
    public final InAppTestBinding binding;
    public final TestInAppBillingListener purchaseCallback;

    public PurchaseClickListener(Ref.ObjectRef productRef, TestInAppFragment fragment,
                                 Ref.ObjectRef paymentTypeRef, Ref.ObjectRef subscriptionTypeRef,
                                 BillingManager purchaseHelper, InAppTestBinding binding,
                                 TestInAppBillingListener purchaseCallback) {
        this.productRef = productRef;
        this.fragment = fragment;
        this.paymentTypeRef = paymentTypeRef;
        this.subscriptionTypeRef = subscriptionTypeRef;
        this.purchaseHelper = purchaseHelper;
        this.binding = binding;
        this.purchaseCallback = purchaseCallback;
    }

    @Override
    public final void onClick(View view) {
        ProductDetails product = (ProductDetails) this.productRef.element;
        TestInAppFragment f = this.fragment;
        FragmentActivity activity = f.getActivity();
        // The product check comes before the activity check, so a missing product always shows a
        // toast, while a detached fragment ignores the tap silently.
        if (product == null) {
            Toast.makeText(f.getContext(), "결제 전에 상품을 조회해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity == null) {
            return;
        }
        // Only the exact string "inapp" counts as a one-time product; any other value, null
        // included, is handled as a subscription. One-time products need PaymentType.NONE and
        // subscriptions need any other type, so for example "inapp" with a non-NONE type is
        // refused with a toast.
        boolean isInapp = kotlin.jvm.internal.Intrinsics.areEqual(this.paymentTypeRef.element, "inapp");
        if (isInapp && this.subscriptionTypeRef.element != PaymentType.NONE) {
            Toast.makeText(f.getContext(), "인앱 상품에 지원 되지 않는 결제 타입 입니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isInapp && this.subscriptionTypeRef.element == PaymentType.NONE) {
            Toast.makeText(f.getContext(), "구독 상품에 지원 되지 않는 결제 타입 입니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The stored account id from InAppPurchasePrefs is sent only for one-time purchases;
        // subscriptions pass an empty string.
        String obfuscatedAccountId = isInapp ? InAppPurchasePrefs.INSTANCE.getObfuscatedAccountId() : "";
        BillingManager bh = this.purchaseHelper;
        // With no BillingManager the tap passes validation but starts nothing.
        if (bh != null) {
            bh.launchPurchaseFlow(activity, product, (PaymentType) this.subscriptionTypeRef.element,
                    this.binding.etOfferId.getText().toString(), obfuscatedAccountId,
                    this.purchaseCallback);
        }
    }
}
