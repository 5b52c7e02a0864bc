package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;

import antivirus.exclusion.ExcludeItemRepository;
import app.dialog.InnerProgressDialog;
import app.records.DummyConfig;

public final class ExcludeItemDummyDataTask extends AsyncTask<kotlin.Unit, kotlin.Unit, kotlin.Unit> {
    public final EditText countInput;
    public final BasePageFragment host;

    public ExcludeItemDummyDataTask(BasePageFragment host, EditText countInput) {
        this.host = host;
        this.countInput = countInput;
    }

    /**
     * This runs off the UI thread, so the progress dialog is posted to the activity. With no
     * activity, the data is still generated.
     */
    @Override
    public kotlin.Unit doInBackground(kotlin.Unit... units) {
        BasePageFragment host = this.host;
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProgressDialogRunnable(host, 1));
        }
        android.os.Process.setThreadPriority(10);
        // Empty or non-numeric input is rejected and generates nothing.
        try {
            ExcludeItemRepository.INSTANCE.generateDummy(new DummyConfig(Integer.valueOf(this.countInput.getText().toString()).intValue()));
        } catch (NumberFormatException e) {
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(kotlin.Unit unit) {
        InnerProgressDialog.hideProgressDialog();
    }
}
