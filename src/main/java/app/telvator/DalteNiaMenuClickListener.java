/*
 * Dispatches detail-screen button presses by the actionId given at construction. Ids 0 and 2 ask
 * for delete confirmation of the location or device metadata, each with its own
 * DalteNiaDetailAction to run on confirm. Id 1 opens a date picker and then a time picker, which
 * finally report milliseconds to a DalteNiaDetailCallback. Any other id logs an analytics event
 * and opens the fragment's share dialog.
 */
package app.telvator;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import app.daltenia.DalteNiaDeleteDialog;
import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;
import com.dorvira.alyac.R;

import java.util.Calendar;

/**
 * Button click handling of the detail screen: location delete, date/time edit, device delete and zoom.
 */
public final class DalteNiaMenuClickListener implements View.OnClickListener {

    public final int actionId;
    public final DalteNiaDetailFragment fragment;

    public DalteNiaMenuClickListener(DalteNiaDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                DalteNiaDeleteDialog.DeleteCategory category = DalteNiaDeleteDialog.DeleteCategory.LOCATION;
                DalteNiaDetailAction onConfirm = new DalteNiaDetailAction(this.fragment, 1);
                DalteNiaDetailFragment.showDeleteConfirm(category, onConfirm);
                return;
            }
            case 1: {
                DalteNiaDetailCallback onDateTimeSet = new DalteNiaDetailCallback(this.fragment, 3);
                // Starts at the current time in the default time zone; this same Calendar is
                // passed down through the date and time listeners and overwritten with the picked
                // values.
                Calendar calendar = Calendar.getInstance();
                DalteNiaDetailFragment fragment = this.fragment;
                Context context = fragment.requireContext();
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the date picker opens on
                // today's date.
                DatePickerDialog dialog = new DatePickerDialog(context, R.style.DalteNiaSpinnerPickerDialogTheme, new DalteNiaDateSetListener(fragment, calendar, onDateTimeSet), calendar.get(1), calendar.get(2), calendar.get(5));
                dialog.show();
                return;
            }
            case 2: {
                DalteNiaDeleteDialog.DeleteCategory category = DalteNiaDeleteDialog.DeleteCategory.DEVICE;
                DalteNiaDetailAction onConfirm = new DalteNiaDetailAction(this.fragment, 2);
                DalteNiaDetailFragment.showDeleteConfirm(category, onConfirm);
                return;
            }
            default:
                FirebaseTracker tracker = FirebaseTracker.INSTANCE;
                AnalyticsEvents events = AnalyticsEvents.INSTANCE;
                tracker.sendFirebaseEvent("Privacy_Delete", events.getParam("Pd_Zoom_Click"));
                this.fragment.showShareDialog();
        }
    }
}
