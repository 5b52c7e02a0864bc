/*
 * No-argument action for the metadata detail fragment, chosen by a type code. Type 0 triggers the
 * activity's back press, 1 deletes location metadata for the fragment's filePath, 2 deletes device
 * info for that path, and any other value opens the share dialog. The delete and share branches
 * each send a Privacy_Delete Firebase event with their own parameter. Deletions log after the view
 * model call, while sharing logs before showing the dialog.
 */
package app.telvator;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DalteNiaDetailAction implements Function0 {
    public final int type;
    public final DalteNiaDetailFragment fragment;

    public DalteNiaDetailAction(DalteNiaDetailFragment dalteNiaDetailFragment, int type) {
        this.type = type;
        this.fragment = dalteNiaDetailFragment;
    }

    public final Object invoke() {
        int type = this.type;
        DalteNiaDetailFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // A fragment without an activity skips the back press and still returns Unit.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                fragment.getViewModel().deleteLocation(fragment.filePath);
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Loc_Delete_Detail_Click"));
                return Unit.INSTANCE;
            case 2:
                fragment.getViewModel().deleteDeviceInfo(fragment.filePath);
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Device_Delete_Detail_Click"));
                return Unit.INSTANCE;
            default:
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Share_Click"));
                fragment.showShareDialog();
                return Unit.INSTANCE;
        }
    }
}
