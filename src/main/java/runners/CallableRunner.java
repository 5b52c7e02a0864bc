package runners;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.debug.TestInAppFragment;

/**
 * Runs on the UI thread once the in-app test page's product query answers: shows the listed
 * product ids, the first of which is now the one to buy.
 */
public final class CallableRunner implements Runnable {
    public final int kind;
    public final TestInAppFragment fragment;
    public final List<ProductDetails> products;

    public CallableRunner(int kind, TestInAppFragment fragment, List<ProductDetails> products) {
        this.kind = kind;
        this.fragment = fragment;
        this.products = products;
    }

    @Override
    public void run() {
        StringBuilder ids = new StringBuilder();
        for (ProductDetails product : products) {
            if (ids.length() > 0) {
                ids.append(", ");
            }
            ids.append(product.getProductId());
        }
        fragment.showPurchaseState("상품 조회 :: " + ids);
    }
}
