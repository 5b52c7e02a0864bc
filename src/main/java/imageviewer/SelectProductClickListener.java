package imageviewer;

import android.app.Activity;
import android.view.View;

import app.billing2.BillingListener;
import app.billing2.BillingManager;
import app.databinding.InAppTestBinding;
import app.debug.TestInAppFragment;
import app.debug.FixedToastRunnable;

import kotlin.jvm.internal.Ref;

/**
 * The in-app test page's product query button: queries the product id typed in, as the product
 * type chosen in the spinner; the listener gets the answer. With no id typed, a toast says so.
 */
public final class SelectProductClickListener implements View.OnClickListener {
    public final InAppTestBinding binding;
    public final BillingManager billingManager;
    public final Ref.ObjectRef productTypeRef;
    public final BillingListener listener;
    public final TestInAppFragment fragment;
    public final int kind;

    public SelectProductClickListener(InAppTestBinding binding, BillingManager billingManager, Ref.ObjectRef productTypeRef,
                                      BillingListener listener, TestInAppFragment fragment, int kind) {
        this.binding = binding;
        this.billingManager = billingManager;
        this.productTypeRef = productTypeRef;
        this.listener = listener;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String productId = binding.etProductId.getText().toString().trim();
        if (productId.isEmpty()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new FixedToastRunnable(fragment, 0));
            }
            return;
        }
        if (billingManager != null) {
            billingManager.queryProduct(productId, (String) productTypeRef.element, listener);
        }
    }
}
