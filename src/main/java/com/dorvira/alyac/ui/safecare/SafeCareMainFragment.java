package com.dorvira.alyac.ui.safecare;

import android.content.Intent;

import com.dorvira.alyac.ui.helper.AYBaseFragment;

/**
 * Headless content fragment of the SafeCare main screen: it starts the purchase of the service
 * that the user joins on a detail page.
 */
public abstract class SafeCareMainFragment extends AYBaseFragment {

    /** The purchase screen of this version of the app. */
    public abstract Class<? extends AYSafeCarePurchaseActivity> getPurchaseActivityClass();

    /** Opens the purchase screen in the given mode: 10 starts a purchase, 11 checks one. */
    public final void startPurchase(int mode, int item) {
        Intent intent = new Intent(getActivity(), getPurchaseActivityClass());
        intent.putExtra("mode", mode);
        intent.putExtra("item", item);
        getActivity().startActivityForResult(intent, mode);
    }

    /** The detail page's answer: "item" is the service type the user joins. */
    public void handleResult(Intent intent) {
        if (intent != null && intent.hasExtra("item")) {
            startPurchase(10, intent.getIntExtra("item", -1));
        }
    }
}
