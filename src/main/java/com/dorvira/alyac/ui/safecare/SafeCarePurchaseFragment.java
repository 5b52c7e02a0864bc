package com.dorvira.alyac.ui.safecare;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dorvira.alyac.ui.helper.AYBaseFragment;

/**
 * Headless content fragment of the SafeCare purchase screen: it shows the steps of the purchase
 * as pages and hands them the screen's results.
 */
public abstract class SafeCarePurchaseFragment extends AYBaseFragment {
    private static final String PAGE_TAG = "SafeCarePurchasePage";

    /** The view of the screen that holds the pages. */
    protected abstract int getPageContainerId();

    /** Shows the page of the given step; the steps after the first (0) can be gone back from. */
    public final void showPage(Fragment page, int step) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(getPageContainerId(), page, PAGE_TAG);
        if (step > 0) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment page = getFragmentManager().findFragmentByTag(PAGE_TAG);
        if (page instanceof AYBaseFragment) {
            ((AYBaseFragment) page).handleActivityResult(requestCode, resultCode, data);
        }
    }
}
