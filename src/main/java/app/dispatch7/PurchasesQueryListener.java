/*
 * A purchases-response listener that routes each billing result and purchase list to sh_2,
 * together with a stored sh_2 handler and a Function1 callback. Index 0 uses sh_2.b and any other
 * index uses sh_2.a. The handler and callback are passed first, then the result and the list,
 * exactly as received.
 */
package app.dispatch7;

import com.android.billingclient.api.BillingResult;
import app.dispatch7.PurchasesResponseListener;
import com.inmobi.media.sh_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesQueryListener implements PurchasesResponseListener {
    public final int _switch;
    public final sh_2 handler;
    public final Function1 callback;

    /**
     * Unlike the other classes here, this constructor takes the index as its first parameter
     * rather than its last.
     */
    public PurchasesQueryListener(int index, sh_2 handler, Function1 callback) {
        this._switch = index;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        switch (_switch) {
            case 0:
                sh_2 currentHandler = this.handler;
                Function1 currentCallback = this.callback;
                sh_2.b(currentHandler, currentCallback, result, purchases);
                return;
        }
        sh_2 currentHandler = this.handler;
        Function1 currentCallback = this.callback;
        sh_2.a(currentHandler, currentCallback, result, purchases);
    }
}
