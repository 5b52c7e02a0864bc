/*
 * Click handler shared by the ad-free screen's purchase button and later button, with kind
 * choosing the branch. The purchase branch needs the fragment to be attached and its product
 * details to be loaded. It then asks PurchaseHelper for the server time and passes on a
 * SwitchedLambda holding the fragment, activity and product. When no product is loaded, it shows a
 * short toast instead. Both branches log an analytics event, and the later branch also performs a
 * back press.
 */
package app.dispatch4;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.ProductDetails;

public final class PurchaseClickListener implements View.OnClickListener {
    /** 0 handles the purchase button, any other value the "later" button. */
    public final int kind;
    public final AdFreeFragment fragment;

    public PurchaseClickListener(AdFreeFragment adFreeFragment, int i) {
        this.kind = i;
        this.fragment = adFreeFragment;
    }

    @Override
    public final void onClick(View view) {
        AdFreeFragment adFreeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                AdFreeFragment.Companion purchaseExpiryPolicyCompanion = AdFreeFragment.Companion;
                FragmentActivity activity = adFreeFragment.getActivity();
                // A detached fragment skips the purchase silently, but the click event below is
                // still logged.
                if (activity != null) {
                    ProductDetails productDetails = adFreeFragment.getProductDetails();
                    if (productDetails != null) {
                        PurchaseHelper.Companion.fetchServerTimeMillis(activity, (kotlin.jvm.functions.Function1) new SwitchedLambda(adFreeFragment, 0, activity, productDetails));
                    } else {
                        Toast.makeText(adFreeFragment.getContext(), "조회된 상품이 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                }
                Bundle param = AnalyticsEvents.INSTANCE.getParam("AAF_Buy_Clicked");
                // Throws if the analytics helper returned null for this event name.
                Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                AdFreeFragment.Companion.sendClickEvent(param, "MF19_Alyac_Ad_Free");
                return;
            default:
                AdFreeFragment.Companion purchaseExpiryPolicyCompanion2 = AdFreeFragment.Companion;
                Bundle param2 = AnalyticsEvents.INSTANCE.getParam("AAF_Later_Clicked");
                Intrinsics.checkNotNullExpressionValue(param2, "getParam(...)");
                adFreeFragment.getClass();
                AdFreeFragment.Companion.sendClickEvent(param2, "MF19_Alyac_Ad_Free");
                // The back press goes through the activity's dispatcher, so any enabled back
                // callbacks handle it before the default behaviour.
                ComponentActivity activity2 = adFreeFragment.getActivity();
                if (activity2 != null) {
                    activity2.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
        }
    }
}
