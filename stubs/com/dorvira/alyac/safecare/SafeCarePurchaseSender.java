// Stand-in for the client of the premium (purchase) server, which can't be had: the server refuses every SafeCare purchase report.
package com.dorvira.alyac.safecare;

import android.content.Context;

import com.dorvira.alyac.database.types.AYSafeCareUpdateItem;
import com.dorvira.mobile.premium.protobuf.SafecareMessage$SafecarePurchaseResponse;

import java.io.IOException;

public class SafeCarePurchaseSender {
    public SafeCarePurchaseSender(Context context) {
    }

    public SafecareMessage$SafecarePurchaseResponse send(AYSafeCareUpdateItem item) throws IOException {
        throw new IOException("premium server refused the purchase report");
    }
}
