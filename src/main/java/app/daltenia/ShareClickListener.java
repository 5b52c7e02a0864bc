/*
 * Handles the share buttons of DalteNiaShareDialog for one file path, with the mode choosing the
 * target. Modes 0 and 1 each send an analytics event and pass the path to shareToPackage with a
 * fixed package name. Any other mode sends its own event, builds an intent with createShareIntent
 * and starts the system chooser. In that path, a failure to start is logged rather than thrown,
 * and the dialog is then dismissed.
 */
package app.daltenia;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;

import app.log.Logger2;

import com.dorvira.alyac.R;
import com.safedk.android.utils.Logger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final DalteNiaShareDialog fragment;
    public final String filePath;

    public ShareClickListener(DalteNiaShareDialog dalteNiaShareDialog, String str, int mode) {
        this.mode = mode;
        this.fragment = dalteNiaShareDialog;
        this.filePath = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = this.filePath;
        DalteNiaShareDialog dalteNiaShareDialog = this.fragment;
        switch (this.mode) {
            case 0:
                DalteNiaShareDialog.Companion companion = DalteNiaShareDialog.Companion;
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Share_Instagram_Click"));
                // Any handling of a missing target app is left to shareToPackage. This listener
                // neither dismisses the dialog nor catches errors here.
                dalteNiaShareDialog.shareToPackage("com.instagram.android", str);
                return;
            case 1:
                DalteNiaShareDialog.Companion companion2 = DalteNiaShareDialog.Companion;
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Share_Facebook_Click"));
                dalteNiaShareDialog.shareToPackage("com.facebook.katana", str);
                return;
            default:
                DalteNiaShareDialog.Companion companion3 = DalteNiaShareDialog.Companion;
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Share_More_Click"));
                Intent createShareIntent = DalteNiaShareDialog.createShareIntent(str);
                // A null share intent ends the click with nothing started, and the dialog stays
                // open.
                if (createShareIntent != null) {
                    Object result;
                    try {
                        Result.Companion companion4 = Result.Companion;
                        // Any throwable from building or starting the chooser is captured as a
                        // failure instead of escaping the click handler.
                        safedkFragmentStartActivity(dalteNiaShareDialog,
                                Intent.createChooser(createShareIntent, dalteNiaShareDialog.getString(R.string.photo_meta_share_title)));
                        result = (Unit.INSTANCE);
                    } catch (Throwable th2) {
                        Result.Companion companion5 = Result.Companion;
                        result = (ResultKt.createFailure(th2));
                    }
                    Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (failure != null) {
                        Logger2.exception(failure);
                    }
                    // Runs after both success and failure. It allows state loss so that dismissal
                    // still works after the fragment's state has been saved.
                    dalteNiaShareDialog.dismissAllowingStateLoss();
                    return;
                }
                return;
        }
    }

    /**
     * Writes a debug log line before delegating, and skips the start when the intent is null.
     */
    public static void safedkFragmentStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
