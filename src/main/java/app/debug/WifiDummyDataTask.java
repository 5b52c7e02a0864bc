/*
 * Generates as many Wi-Fi history dummy entries as the count field holds. A progress dialog is
 * posted to the UI thread from the worker and dismissed in onPostExecute.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;

import app.dialog.InnerProgressDialog;
import dummydata.DummyDataType;
import app.records.DummyConfig;

public final class WifiDummyDataTask extends AsyncTask<kotlin.Unit, Void, kotlin.Unit> {

    public final EditText countInput;
    public final BasePageFragment fragment;

    public WifiDummyDataTask(BasePageFragment testHostFragment, EditText editText) {
        this.fragment = testHostFragment;
        this.countInput = editText;
    }

    @Override
    public kotlin.Unit doInBackground(kotlin.Unit... unitArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitArr, "p");
        BasePageFragment fragment2 = this.fragment;
        Activity activity = fragment2.getActivity();
        if (activity != null) {
            // The dialog is posted because doInBackground runs off the main thread; it is skipped
            // when the fragment has no activity.
            activity.runOnUiThread(new ProgressDialogRunnable(fragment2, 13));
        }
        // 10 is THREAD_PRIORITY_BACKGROUND, which keeps generation below UI work.
        android.os.Process.setThreadPriority(10);
        // Empty or non-numeric text skips generation; the dialog is still hidden afterwards.
        int count;
        try {
            // The text is read on the worker thread and parsed with Integer.valueOf; surrounding
            // spaces or a decimal point count as non-numeric.
            count = Integer.valueOf(this.countInput.getText().toString()).intValue();
        } catch (NumberFormatException e) {
            return kotlin.Unit.INSTANCE;
        }
        // Any parsed int, including zero or a negative value, goes to DummyConfig unchanged.
        DummyDataType.WIFI_HISTORY.generateDummy(new DummyConfig(count));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(kotlin.Unit unit) {
        InnerProgressDialog.hideProgressDialog();
    }
}
