/*
 * Callback pair for the in-app purchase state query. Kind 0 formats a successful result into
 * multi-line text, and any other kind reports an error; both show their text through
 * TestInAppFragment.showPurchaseState.
 */
package app.debug;

import com.dorvira.alyac.domain.model.InAppPurchaseState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStateHandler implements Function1 {
    public final int kind;
    public final TestInAppFragment fragment;

    public PurchaseStateHandler(TestInAppFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                InAppPurchaseState.InAppPurchaseStateData it = (InAppPurchaseState.InAppPurchaseStateData) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                String productId = it.getProductId();
                String orderId = it.getOrderId();
                // A null orderId is replaced with a fixed placeholder, so the text never shows
                // null for it.
                if (orderId == null) {
                    orderId = "없음(외부 결제)";
                }
                String purchaseState = it.getPurchaseState();
                boolean consumptionState = it.getConsumptionState();
                String acknowledgementState = it.getAcknowledgementState();
                // Builds five lines, for example "productId :: p1", then "orderId :: o1", and so
                // on. consumptionState is a boolean and prints as true or false.
                StringBuilder sb = new StringBuilder();
                sb.append("productId :: ");
                sb.append(productId);
                sb.append("\norderId :: ");
                sb.append(orderId);
                sb.append("\npurchaseState :: ");
                sb.append(purchaseState);
                sb.append("\nconsumptionState :: ");
                sb.append(consumptionState);
                sb.append("\nacknowledgementState :: ");
                sb.append(acknowledgementState);
                this.fragment.showPurchaseState(sb.toString());
                return Unit.INSTANCE;
            default:
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "e");
                // A throwable with no message shows the prefix followed by null, because string
                // concatenation renders a null message as "null".
                this.fragment.showPurchaseState("PurchaseState API Error :: " + e.getMessage());
                return Unit.INSTANCE;
        }
    }
}
