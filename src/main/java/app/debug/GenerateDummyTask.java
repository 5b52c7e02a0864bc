/*
 * Background task that generates dummy records for debugging. It shows a progress dialog on the UI
 * thread, parses a count from an EditText, and passes a DummyConfig built from that count to
 * ScanSummaryRepository.generateDummy. onPostExecute then hides the progress dialog on the UI
 * thread.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;

import app.dialog.InnerProgressDialog;
import app.scan5.ScanSummaryRepository;

import app.records.DummyConfig;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateDummyTask extends AsyncTask<Unit, Unit, Unit> {
    public final BasePageFragment fragment;
    public final EditText countInput;

    public GenerateDummyTask(BasePageFragment fragment, EditText countInput) {
        this.fragment = fragment;
        this.countInput = countInput;
    }

    @Override // android.os.AsyncTask
    public Unit doInBackground(Unit... p) {
        Intrinsics.checkNotNullParameter(p, "p");
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // doInBackground runs on a worker thread, so the dialog is posted to the UI thread. If
            // the fragment is detached there is no activity, and no dialog is shown.
            activity.runOnUiThread(new ProgressDialogRunnable(this.fragment, 3));
        }
        // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND, which keeps generation from
        // competing with the UI thread.
        android.os.Process.setThreadPriority(10);
        // The count must be a plain integer. An empty or non-numeric field generates nothing.
        try {
            ScanSummaryRepository.INSTANCE.generateDummy(new DummyConfig(Integer.parseInt(this.countInput.getText().toString())));
        } catch (NumberFormatException e) {
            // Nothing to generate; onPostExecute still hides the dialog.
        }
        return Unit.INSTANCE;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Unit result) {
        // Runs whether or not generation happened, so the dialog is hidden after an invalid count
        // as well.
        InnerProgressDialog.hideProgressDialog();
    }
}
