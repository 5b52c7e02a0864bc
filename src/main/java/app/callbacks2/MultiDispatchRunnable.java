/*
 * Applies a database update result event to a DbUpdateDialog, or passes a key to a
 * PinCodeLockerPage, depending on kind; only kinds 1 and 16 have handlers.
 */
package app.callbacks2;

import android.util.Pair;
import android.view.View;


import com.dorvira.alyac.event.Event;

import antivirus.dialog.DbUpdateDialog;
import antivirus.info.DbUpdateStatusText;
import app.event.ParamKey;
import app.locker2.PinCodeLockerPage;

import java.util.AbstractMap;

// Runs one of several deferred calls, chosen by kind, on target with argument.
public final class MultiDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); a value without a case throws IllegalArgumentException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Set to true only for a positive SecurityUpdateResult, and then used as the positive
        // button's enabled state.
        boolean unknownDuration = false;
        int one = 1;
        Object targetRef = target;
        Object argumentRef = argument;
        switch (kind) {
            case 1:
                {
					int result;
					DbUpdateDialog dialog;
					Event event;
                    int defaultValue = DbUpdateDialog.defaultValue;

					dialog = (DbUpdateDialog) targetRef;
                    // Fails fast with NullPointerException if the target is null.
                    dialog.getClass();

					event = (Event) argumentRef;

					AbstractMap param = event.params;
					ParamKey key = ParamKey.SecurityIsNewUpdateResult;

					// A SecurityIsNewUpdateResult entry wins and only toggles the button: enabled
					// for 1, disabled for anything else, including the -1 default.
					if (param.containsKey(key)) {
                        result = event.params.getInt(key, -1);
						if (result == 1) {
							dialog.positiveButton.setEnabled(true);
                        } else {
							dialog.positiveButton.setEnabled(false);
                        }
                    } else {
                        // Otherwise the update result, -1 when absent, drives the full display;
                        // e.g. 2 enables the button while 0 or -1 keeps it disabled.
                        result = event.params.getInt(ParamKey.SecurityUpdateResult, -1);
						if (result > 0) {
							unknownDuration = true;
                        }
						dialog.positiveButton.setEnabled(unknownDuration);
						// This path always hides the progress bar.
						dialog.progressBar.setVisibility(View.GONE);
                        dialog.showLastUpdateInfo();
                        DbUpdateStatusText updateStatusText = new DbUpdateStatusText(one);
						// The pair's first text goes to updateInfoText and its second to
						// updateSubText.
						Pair texts = updateStatusText.get(dialog.getContext(), Integer.valueOf(result));
						dialog.updateInfoText.setText((CharSequence) texts.first);
						dialog.updateSubText.setText((CharSequence) texts.second);
                    }
                    return;
                }
            case 16:
                PinCodeLockerPage pinCodeLocker = (PinCodeLockerPage) targetRef;
                // With no root view the key is dropped and inputEnabled is left as it was.
                if (pinCodeLocker.rootView != null) {
                    pinCodeLocker.submitKey((String) argumentRef);
                    pinCodeLocker.inputEnabled = true;
                }
                return;
            default:
                throw new IllegalArgumentException("No task of kind " + kind);
        }
    }
}
