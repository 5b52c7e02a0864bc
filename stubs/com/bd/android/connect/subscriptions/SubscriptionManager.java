// Stand-in for the vendor connect SDK's subscriptions (com.bd.android.connect.subscriptions); the vendor's account service can't be had.
package com.bd.android.connect.subscriptions;

import com.bd.android.connect.ConnectException;

import java.util.ArrayList;
import java.util.List;

/** The account's subscription items kept on the device; none are fetched here. */
public final class SubscriptionManager {
    private static final SubscriptionManager sInstance = new SubscriptionManager();
    private final List<Object> mItems = new ArrayList<>();

    private SubscriptionManager() {
    }

    public static SubscriptionManager getInstance() {
        return sInstance;
    }

    public void deleteCurrentItems() throws ConnectException {
        mItems.clear();
    }
}
