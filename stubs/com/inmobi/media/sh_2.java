// Stand-in for an InMobi ad SDK internal: its Play Billing purchase-update hooks (the SDK's internals aren't served); no purchase goes to an ad network.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class sh_2 {
    private sh_2() {
    }

    public static void a(BillingResult billingResult, List<?> purchases) {
    }

    public static void b(BillingResult billingResult, List<?> purchases) {
    }
}
