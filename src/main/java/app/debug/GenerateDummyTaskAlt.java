/*
 * Follows the same flow as GenerateDummyTask but sends the DummyConfig to CleaningEventRecorder
 * instead, and builds its progress runnable with mode 4. The dialog is shown from the worker
 * thread through runOnUiThread and hidden in onPostExecute.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;

import app.dialog.InnerProgressDialog;
import app.scan5.CleaningEventRecorder;

import app.records.DummyConfig;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateDummyTaskAlt extends AsyncTask<Unit, Unit, Unit> {
    public final BasePageFragment fragment;
    public final EditText countInput;

    public GenerateDummyTaskAlt(BasePageFragment fragment, EditText countInput) {
        this.fragment = fragment;
        this.countInput = countInput;
    }

    @Override // android.os.AsyncTask
    public Unit doInBackground(Unit... p) {
        Intrinsics.checkNotNullParameter(p, "p");
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProgressDialogRunnable(this.fragment, 4));
        }
        android.os.Process.setThreadPriority(10);
        int count;
        try {
            // A count that does not parse returns early and skips generation. Because
            // doInBackground still returns normally, onPostExecute still hides the dialog.
            count = Integer.parseInt(this.countInput.getText().toString());
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        CleaningEventRecorder.INSTANCE.generateDummy(new DummyConfig(count));
        return Unit.INSTANCE;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Unit result) {
        InnerProgressDialog.hideProgressDialog();
    }
}
