// Stand-in for the legacy Play in-app billing service binding (obfuscated as com.android.a.a), which Maven Central doesn't serve: the service answers unpaid.
package com.android.a.a;

import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public final class b_2 {
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_NOT_OWNED = 8;

    private b_2() {
    }

    /** The service behind the binder: billing is unavailable, nothing is owned, nothing can be consumed. */
    public static a_2 a(IBinder binder) {
        return new a_2() {
            @Override
            public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Bundle bundle = new Bundle();
                bundle.putInt(RESPONSE_CODE, BILLING_UNAVAILABLE);
                return bundle;
            }

            @Override
            public Bundle a(int apiVersion, String packageName, String type, String continuationToken) {
                Bundle bundle = new Bundle();
                bundle.putInt(RESPONSE_CODE, 0);
                bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
                bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
                bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
                return bundle;
            }

            @Override
            public int b(int apiVersion, String packageName, String purchaseToken) {
                return ITEM_NOT_OWNED;
            }
        };
    }
}
