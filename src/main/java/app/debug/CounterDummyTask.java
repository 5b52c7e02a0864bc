/*
 * Generates dummy notification records off the UI thread, with the count taken from the number
 * typed into input. doInBackground posts a progress dialog to the UI thread, drops to background
 * priority and asks NotificationRecorder for that many records. onPostExecute then hides the
 * dialog.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;

import app.dialog.InnerProgressDialog;
import app.scan5.NotificationRecorder;

import app.records.DummyConfig;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CounterDummyTask extends AsyncTask<Unit, Void, Unit> {
    public final BasePageFragment owner;
    public final EditText input;

    public CounterDummyTask(BasePageFragment testHostFragment, EditText editText) {
        this.owner = testHostFragment;
        this.input = editText;
    }

    @Override
    public Unit doInBackground(Unit[] p) {
        Intrinsics.checkNotNullParameter(p, "p");
        BasePageFragment testHostFragment = this.owner;
        Activity activity = testHostFragment.getActivity();
        // With no attached activity no dialog is shown, but onPostExecute still calls
        // hideProgressDialog.
        if (activity != null) {
            activity.runOnUiThread(new ProgressDialogRunnable(testHostFragment, 6));
        }
        // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND, so generation yields to the UI
        // thread.
        android.os.Process.setThreadPriority(10);
        // Empty or non-numeric text is skipped, and nothing is generated.
        try {
            // Integer.valueOf also throws for values beyond Integer.MAX_VALUE, such as
            // "3000000000", and that case ends in the same catch.
            NotificationRecorder.INSTANCE.generateDummy(new DummyConfig(Integer.valueOf(this.input.getText().toString()).intValue()));
        } catch (NumberFormatException e) {
            // Nothing to generate; onPostExecute still hides the dialog.
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit result) {
        InnerProgressDialog.hideProgressDialog();
    }
}
