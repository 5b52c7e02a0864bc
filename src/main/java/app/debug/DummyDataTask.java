/*
 * Fills the installed-info table with dummy rows off the UI thread, with the row count taken from
 * the number typed into input. doInBackground posts a progress dialog to the UI thread, lowers its
 * own priority and calls generateDummy on DatabaseTables.INSTALLED_INFO. onPostExecute then hides
 * the dialog whether or not rows were written.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;

import app.database.DatabaseTables;
import app.dialog.InnerProgressDialog;

import app.records.DummyConfig;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DummyDataTask extends AsyncTask<Unit, Void, Unit> {
    public final BasePageFragment owner;
    public final EditText input;

    public DummyDataTask(BasePageFragment testHostFragment, EditText editText) {
        this.owner = testHostFragment;
        this.input = editText;
    }

    @Override
    public Unit doInBackground(Unit[] p) {
        Intrinsics.checkNotNullParameter(p, "p");
        BasePageFragment testHostFragment = this.owner;
        Activity activity = testHostFragment.getActivity();
        // With no attached activity no dialog is shown, but hideProgressDialog still runs
        // afterwards.
        if (activity != null) {
            activity.runOnUiThread(new ProgressDialogRunnable(testHostFragment, 5));
        }
        // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND, so the bulk insert yields to the UI
        // thread.
        android.os.Process.setThreadPriority(10);
        // Empty or non-numeric text throws NumberFormatException before any row is written;
        // generation is then skipped and onPostExecute still hides the dialog.
        try {
            // Numbers beyond Integer.MAX_VALUE also throw NumberFormatException here and take the
            // same skip path.
            DatabaseTables.INSTALLED_INFO.generateDummy(new DummyConfig(Integer.valueOf(this.input.getText().toString()).intValue()));
        } catch (NumberFormatException e) {
            // Nothing to generate.
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit result) {
        InnerProgressDialog.hideProgressDialog();
    }
}
