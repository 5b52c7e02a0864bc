/*
 * Zero-argument function that the ad-free fragment uses in two roles chosen by kind. Kind 0
 * performs a back press on the host activity and returns Unit. Any other kind returns the
 * BillingManager instance for the fragment's context.
 */
package app.dispatch4;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.billing2.BillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseFragmentInvoker implements Function0 {
    /** 0 navigates back, any other value resolves the billing manager. */
    public final int kind;
    public final AdFreeFragment fragment;

    public PurchaseFragmentInvoker(AdFreeFragment adFreeFragment, int i) {
        this.kind = i;
        this.fragment = adFreeFragment;
    }

    @Override
    public final Object invoke() {
        AdFreeFragment adFreeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                AdFreeFragment.Companion purchaseExpiryPolicyCompanion = AdFreeFragment.Companion;
                ComponentActivity activity = adFreeFragment.getActivity();
                // With no activity there is no back press, but Unit is still returned.
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            default:
                AdFreeFragment.Companion purchaseExpiryPolicyCompanion2 = AdFreeFragment.Companion;
                Context context = adFreeFragment.getContext();
                // Returns null instead when the fragment has no context, so callers must accept a
                // null manager.
                if (context != null) {
                    return BillingManager.Companion.getInstance(context);
                }
                return null;
        }
    }
}
