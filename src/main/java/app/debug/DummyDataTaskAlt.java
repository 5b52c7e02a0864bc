package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;

import app.dialog.InnerProgressDialog;
import app.scan5.ScanHistoryRepository;
import app.records.DummyConfig;

public final class DummyDataTaskAlt extends AsyncTask<kotlin.Unit, kotlin.Unit, kotlin.Unit> {
    public final EditText countInput;
    public final BasePageFragment host;

    public DummyDataTaskAlt(BasePageFragment host, EditText countInput) {
        this.host = host;
        this.countInput = countInput;
    }

    /**
     * Same flow as ExcludeItemDummyDataTask, but it fills scan history. The dialog is posted to the UI
     * thread and skipped when no activity is attached.
     */
    @Override
    public kotlin.Unit doInBackground(kotlin.Unit... units) {
        BasePageFragment host = this.host;
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProgressDialogRunnable(host, 2));
        }
        android.os.Process.setThreadPriority(10);
        // When the count field does not hold an integer, nothing is generated.
        int count;
        try {
            count = Integer.valueOf(this.countInput.getText().toString()).intValue();
        } catch (NumberFormatException e) {
            return kotlin.Unit.INSTANCE;
        }
        ScanHistoryRepository.INSTANCE.generateDummy(new DummyConfig(count));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(kotlin.Unit unit) {
        InnerProgressDialog.hideProgressDialog();
    }
}
