package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Process;
import android.widget.EditText;

import app.dialog.InnerProgressDialog;
import app.scan5.WifiConnectionRecorder;
import app.records.DummyConfig;
import kotlin.Unit;

/**
 * Generates dummy Wi-Fi connection records, using the count typed into countInput.
 */
public final class WifiConnectionDummyDataTask extends AsyncTask<Unit, Void /* unused */, Unit> {
    public final BasePageFragment fragment;
    public final EditText countInput;

    public WifiConnectionDummyDataTask(BasePageFragment fragment, EditText countInput) {
        this.fragment = fragment;
        this.countInput = countInput;
    }

    @Override
    public Unit doInBackground(Unit... p) {
        BasePageFragment host = this.fragment;
        Activity activity = host.getActivity();
        if (activity != null) {
            // doInBackground runs off the main thread, so the progress dialog is posted to the UI
            // thread. It is skipped when the fragment has no activity.
            activity.runOnUiThread(new ProgressDialogRunnable(host, 12));
        }

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        // The input must be a decimal integer. Empty or non-numeric text makes parseInt throw
        // NumberFormatException, and generation is then skipped.
        int count;
        try {
            count = Integer.parseInt(this.countInput.getText().toString());
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        WifiConnectionRecorder.INSTANCE.generateDummy(new DummyConfig(count));

        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit unit) {
        // Runs on the main thread after generation finishes and closes the dialog opened above.
        InnerProgressDialog.hideProgressDialog();
    }
}
