/*
 * When invoked, asks the detail view model to store the given milliseconds as the date and time
 * for the fragment's current filePath. It then sends a Privacy_Delete analytics event with the
 * Pd_DateTime_Confirm_Click parameter and returns Unit.
 */
package app.telvator;

import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves the picked date and time for the photo shown in the detail screen.
 */
public final class DateTimeConfirmAction implements Function0 {

    public final long dateTimeMillis;
    public final DalteNiaDetailFragment fragment;

    public DateTimeConfirmAction(DalteNiaDetailFragment fragment, long dateTimeMillis) {
        this.fragment = fragment;
        this.dateTimeMillis = dateTimeMillis;
    }

    @Override
    public final Object invoke() {
        DalteNiaDetailFragment fragment = this.fragment;
        fragment.getViewModel().updateDateTime(fragment.filePath, this.dateTimeMillis);
        FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_DateTime_Confirm_Click"));
        return Unit.INSTANCE;
    }
}
