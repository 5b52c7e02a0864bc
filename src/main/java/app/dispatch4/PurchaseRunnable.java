/*
 * Task posted by the ad-free fragment, with kind selecting one of four UI updates. It can hide the
 * loading layout, refresh the screen after an existing purchase and show a notice, hide the
 * loading state through the fragment, or set up the purchase and later buttons. Tasks that use the
 * binding check hasBinding first and do nothing when it is false, so they can run after the view
 * is gone. The button setup reads InAppPurchasePrefs at the moment it runs.
 */
package app.dispatch4;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import app.databinding.AdFreeBinding;
import app.prefs.inapp.InAppPurchasePrefs;
import app.snackbar.SnackbarBuilder;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseRunnable implements Runnable {
    /** Selects which of the fragment's posted tasks this runnable performs. */
    public final int kind;
    public final AdFreeFragment fragment;

    public PurchaseRunnable(AdFreeFragment adFreeFragment, int i) {
        this.kind = i;
        this.fragment = adFreeFragment;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, which stays the later button's visibility unless the default branch
        // finds no purchase.
        int i = 8;
        AdFreeFragment adFreeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                AdFreeFragment.Companion purchaseExpiryPolicyCompanion = AdFreeFragment.Companion;
                // Does nothing when the view binding is gone.
                if (adFreeFragment.hasBinding()) {
                    ViewBinding binding = adFreeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((AdFreeBinding) binding).layoutLoading.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                AdFreeFragment.Companion purchaseExpiryPolicyCompanion2 = AdFreeFragment.Companion;
                // Refreshes the screen first, then shows a notice on whichever window is
                // available.
                adFreeFragment.refreshPurchaseUi();
                Activity resumedActivity = MainApplication.getInstance().getResumedActivity();
                View view = null;
                Window window;
                // Null when there is no resumed activity or that activity has no window.
                View decorView = (resumedActivity == null || (window = resumedActivity.getWindow()) == null) ? null : window.getDecorView();
                // Fall back to the current activity when the resumed one has no decor view.
                if (decorView == null) {
                    Activity currentActivity = MainApplication.getInstance().getCurrentActivity();
                    if (currentActivity != null) {
                        Window currentWindow = currentActivity.getWindow();
                        if (currentWindow != null) {
                            view = currentWindow.getDecorView();
                        }
                    }
                    decorView = view;
                }
                // When neither activity yields a decor view, no snackbar is shown.
                if (decorView != null) {
                    SnackbarBuilder snackbarBuilder = new SnackbarBuilder(decorView);
                    snackbarBuilder.setImageRes(R.drawable.ico_notice_orange_24);
                    snackbarBuilder.setTitleTextRes(R.string.in_app_purchase_already_title);
                    snackbarBuilder.setContentsTextRes(R.string.in_app_purchase_common_contents);
                    snackbarBuilder.build().show();
                    return;
                }
                return;
            case 2:
                AdFreeFragment.Companion purchaseExpiryPolicyCompanion3 = AdFreeFragment.Companion;
                adFreeFragment.hideLoading();
                return;
            default:
                AdFreeFragment.Companion purchaseExpiryPolicyCompanion4 = AdFreeFragment.Companion;
                if (adFreeFragment.hasBinding()) {
                    ViewBinding purchaseBinding = adFreeFragment.binding;
                    Intrinsics.checkNotNull(purchaseBinding);
                    PrimaryProcessButton primaryProcessButton = ((AdFreeBinding) purchaseBinding).btnPurchase;
                    // The same color type is set whether or not the item is bought; only the title
                    // and the enabled state differ.
                    primaryProcessButton.setColorType(PrimaryProcessButton.ColorType.Green_Disable_Gray);
                    // When the stored flag says the ad-free item was bought, the button shows the
                    // completed title and is disabled.
                    if (InAppPurchasePrefs.INSTANCE.getAdFreeAlyacPurchase()) {
                        String string = primaryProcessButton.getContext().getString(R.string.in_app_purchase_btn_completed);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        primaryProcessButton.setTitle(string);
                        primaryProcessButton.setEnabled(false);
                    } else {
                        String string2 = primaryProcessButton.getContext().getString(R.string.inapp_purchase_page_adfree_btn_purchase);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        primaryProcessButton.setTitle(string2);
                        primaryProcessButton.setEnabled(true);
                    }
                    // Re-attached on every run, replacing any earlier click listener with the
                    // purchase branch (kind 0).
                    primaryProcessButton.setOnClickListener(new PurchaseClickListener(adFreeFragment, 0));
                    ViewBinding laterBinding = adFreeFragment.binding;
                    Intrinsics.checkNotNull(laterBinding);
                    View button = ((AdFreeBinding) laterBinding).btnLater;
                    // Example: with no purchase, i becomes 0 (View.VISIBLE) and the later button
                    // shows. After a purchase, i keeps 8 and the button leaves the layout.
                    if (!InAppPurchasePrefs.INSTANCE.getAdFreeAlyacPurchase()) {
                        i = 0;
                    }
                    button.setVisibility(i);
                    return;
                }
                return;
        }
    }
}
