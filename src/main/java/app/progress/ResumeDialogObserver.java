/*
 * One-shot lifecycle observer for the report fragment. On the first resume, it asks the dialog
 * center to show the ad-free purchase dialog when the purchase policy gives an interval and the
 * entry should be shown.
 */
package app.progress;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.dialog3.DialogType;
import app.dispatch4.PurchaseHelper;
import app.dispatch4.PurchasePolicy;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.AdTimePreferences;
import app.product.ProductSku;
import event.bus.EventBuses;
import event.bus.EventTarget;

public final class ResumeDialogObserver implements LifecycleEventObserver {
    public final ReportFragment fragment;

    public ResumeDialogObserver(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull final LifecycleOwner source, @NonNull final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Removing itself first makes the check run once, even if the lifecycle resumes again
            // later.
            source.getLifecycle().removeObserver(this);
            ReportFragment fragment = this.fragment;
            // A null interval skips the dialog entirely, whatever the stored time is.
            Long intervalMillis = PurchasePolicy.Companion.getDialogIntervalMillis(ProductSku.AdFreeAlyac);
            if (intervalMillis != null && PurchaseHelper.Companion.shouldShowAlyacAdFreeEntry()) {
                long time = AdTimePreferences.INSTANCE.getAlyacAdFreeDialogTime();
                // The dialog is requested when the interval is zero or negative, when the stored
                // time is 0, or when the interval has passed. For example, with an interval of
                // 86,400,000 ms and a stored time T, the request goes out from T + 86,400,000
                // onward.
                if (intervalMillis <= 0L || time == 0L || System.currentTimeMillis() >= intervalMillis + time) {
                    // The params name the fragment's class as the sender and carry the ad-free
                    // dialog ID. They are posted only to the dialog center target.
                    ParamMap params = new ParamMap(fragment.getClass());
                    params.put(ParamKey.DialogId, DialogType.ALYAC_AD_FREE_DIALOG);
                    EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
                }
            }

        }
    }
}
