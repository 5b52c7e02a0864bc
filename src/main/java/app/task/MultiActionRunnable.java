/*
 * Runs one of two UI actions, chosen by actionType, against an untyped target and a boolean.
 * Action 2 shows or hides a fragment's empty-state layout and reloads its web view when leaving
 * that state. Action 8 shows a snackbar on the currently resumed activity, with text that depends
 * on the two ad-free purchase flags in InAppPurchasePrefs and on the boolean, then logs analytics
 * events. Both actions do nothing when the UI they need is gone.
 */
package app.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import analytics.AnalyticsEvents;
import app.action.items.InAppPurchaseRecoveryItem;
import app.dorrivan.DorriVanFragment;
import app.databinding.DorriVanSubTabBinding;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.inapp.InAppPurchasePrefs;
import app.snackbar.SnackbarBuilder;

public final class MultiActionRunnable implements Runnable {
    /**
     * Cast according to actionType: the fragment type for 2; not read for 8.
     */
    public final Object target;
    /**
     * For 2, true hides the empty layout and false shows it; for 8, it chooses between two
     * snackbar texts when neither purchase flag is set.
     */
    public final boolean flag;
    public final int actionType;

    public MultiActionRunnable(int actionType, Object target, boolean flag) {
        this.actionType = actionType;
        this.target = target;
        this.flag = flag;
    }
    
    @Override
    public final void run() {
        // Any other actionType throws IllegalArgumentException.
        switch (actionType) {
            
            case 2: {
                DorriVanFragment fragment = (DorriVanFragment) target;
                // A fragment that is no longer added is skipped, so a run after its removal
                // touches no views.
                if (fragment.isAdded()) {
                    DorriVanSubTabBinding binding = fragment.binding;
                    // A null binding likewise ends the action with no change.
                    if (binding != null) {
                        View layoutEmptyView = binding.layoutEmpty.linearLayoutEmptyView;
                        // Throws NullPointerException if the included layout yields no such view.
                        Intrinsics.checkNotNullExpressionValue(layoutEmptyView, "linearLayoutEmptyView");
                        if (!flag) {
                            layoutEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            // Reload only when leaving the empty state: if the empty view was
                            // showing, flag true reloads once, and further true calls find it
                            // hidden and do not reload again.
                            if (layoutEmptyView.getVisibility() == View.VISIBLE) {
                                binding.webView.reload();
                            }
                            layoutEmptyView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            
            case 8: {
                // Uses whichever activity the application reports as resumed; with none, or with
                // no window, decorView stays null and neither a snackbar nor an event is sent.
                MainApplication mainApplication = MainApplication.getInstance();
                Activity resumedActivity = mainApplication.getResumedActivity();
                View decorView = null;
                if (resumedActivity != null) {
                    Window window = resumedActivity.getWindow();
                    if (window != null) {
                        decorView = window.getDecorView();
                    }
                }
                if (decorView != null) {
                    InAppPurchasePrefs inAppPurchasePrefs = InAppPurchasePrefs.INSTANCE;
                    // With neither purchase flag set, flag picks the expired texts (true) or the
                    // failed texts (false); both branches log the same Purchase_History_Not_Found
                    // event labelled Purchase_Action.
                    if (!inAppPurchasePrefs.getInAppAdFreePurchase() && !inAppPurchasePrefs.getAdFreeAlyacPurchase()) {
                        if (flag) {
                            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(decorView);
                            snackbarBuilder.setImageRes(R.drawable.ico_notice_orange_24);
                            snackbarBuilder.setTitleTextRes(R.string.in_app_restore_expired_title);
                            snackbarBuilder.setContentsTextRes(R.string.in_app_restore_expired_contents);
                            snackbarBuilder.build().show();
                            Bundle param = AnalyticsEvents.INSTANCE.getParam("Purchase_History_Not_Found");
                            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                            InAppPurchaseRecoveryItem.Companion.sendLabeledBundleEvent(param, "Purchase_Action");
                        } else {
                            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(decorView);
                            snackbarBuilder.setImageRes(R.drawable.ico_notice_orange_24);
                            snackbarBuilder.setTitleTextRes(R.string.in_app_restore_failed_title);
                            snackbarBuilder.setContentsTextRes(R.string.in_app_restore_failed_contents);
                            snackbarBuilder.build().show();
                            Bundle param = AnalyticsEvents.INSTANCE.getParam("Purchase_History_Not_Found");
                            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                            InAppPurchaseRecoveryItem.Companion.sendLabeledBundleEvent(param, "Purchase_Action");
                        }
                    } else {
                        // At least one flag is set: the success snackbar shows once, then each set
                        // flag logs its own event, so with both set two events go out under the
                        // same label.
                        SnackbarBuilder snackbarBuilder = new SnackbarBuilder(decorView);
                        snackbarBuilder.setImageRes(R.drawable.check_checked_circle_transparent_24);
                        snackbarBuilder.setTitleTextRes(R.string.in_app_restore_success_title);
                        snackbarBuilder.setContentsTextRes(R.string.in_app_restore_success_contents);
                        snackbarBuilder.build().show();
                        if (inAppPurchasePrefs.getInAppAdFreePurchase()) {
                            Bundle param = AnalyticsEvents.INSTANCE.getParam("AAF_Restore_Life");
                            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                            InAppPurchaseRecoveryItem.Companion.sendLabeledBundleEvent(param, "Alyac_Ad_Free_Restore");
                        }
                        if (inAppPurchasePrefs.getAdFreeAlyacPurchase()) {
                            Bundle param = AnalyticsEvents.INSTANCE.getParam("AAF_Restore_30D");
                            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                            InAppPurchaseRecoveryItem.Companion.sendLabeledBundleEvent(param, "Alyac_Ad_Free_Restore");
                        }
                    }
                }
                return;
            }
            
            default:
                throw new IllegalArgumentException("No action of type " + actionType);
        }
    }

}
