/*
 * Background task that creates dummy scan records. It shows a progress dialog on the UI thread,
 * parses the record count from an EditText, asks ScanRecordRepository to generate that many, and
 * hides the dialog in onPostExecute.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;

import app.dialog.InnerProgressDialog;
import app.records.DummyConfig;
import app.scan5.ScanRecordRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DummyGenerateTask extends AsyncTask<Unit, Unit, Unit> {
    public final BasePageFragment fragment;
    public final EditText input;

    public DummyGenerateTask(BasePageFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public Unit doInBackground(Unit[] units) {
        BasePageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(units, "p");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Posted to the UI thread because the worker cannot touch views. It is skipped if the
            // fragment is detached, yet onPostExecute still calls hide.
            activity.runOnUiThread(new ProgressDialogRunnable(fragment, 0));
        }
        // 10 is Android's background thread priority, which keeps the generation work from
        // competing with the UI thread.
        android.os.Process.setThreadPriority(10);
        int count;
        try {
            // The input is not trimmed: "5" works, but " 5" or an empty field throws and returns
            // without generating. onPostExecute still runs and closes the dialog.
            count = Integer.valueOf(input.getText().toString()).intValue();
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        ScanRecordRepository.INSTANCE.generateDummy(new DummyConfig(count));
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit result) {
        InnerProgressDialog.hideProgressDialog();
    }
}
