// Stand-in for the client of the premium server's SafeCare purchase history, which can't be had: the server refuses every history request.
package com.dorvira.alyac.safecare;

import android.content.Context;

import com.dorvira.mobile.premium.protobuf.SafecareMessage$SafecarePurchaseHistoryResponse;

import java.io.IOException;

public class SafeCareHistoryClient {
    public SafeCareHistoryClient(Context context) {
    }

    /** The purchases of the given Google account, or of this device when the account is empty. */
    public SafecareMessage$SafecarePurchaseHistoryResponse requestHistory(String account) throws IOException {
        throw new IOException("premium server refused the purchase history request");
    }
}
