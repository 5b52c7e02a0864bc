package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;

import app.dialog.InnerProgressDialog;
import app.scan5.ForegroundAppRecorder;

import app.records.DummyConfig;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the foreground-app recorder with dummy data, using the number typed into the input field.
 */
public final class ForegroundAppDummyDataTask extends AsyncTask<Unit, Void, Unit> {
    public final BasePageFragment owner;
    public final EditText input;

    public ForegroundAppDummyDataTask(BasePageFragment testHostFragment, EditText editText) {
        this.owner = testHostFragment;
        this.input = editText;
    }

    @Override
    public Unit doInBackground(Unit[] p) {
        Intrinsics.checkNotNullParameter(p, "p");
        BasePageFragment testHostFragment = this.owner;
        Activity activity = testHostFragment.getActivity();
        // Dialogs must be shown from the UI thread. A detached fragment has no activity, so only
        // the dialog is skipped.
        if (activity != null) {
            activity.runOnUiThread(new ProgressDialogRunnable(testHostFragment, 7));
        }
        // THREAD_PRIORITY_BACKGROUND, so generation yields to the UI thread.
        android.os.Process.setThreadPriority(10);
        // Non-numeric or empty input throws NumberFormatException here; nothing is generated then.
        try {
            ForegroundAppRecorder.INSTANCE.generateDummy(new DummyConfig(Integer.valueOf(this.input.getText().toString()).intValue()));
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit result) {
        InnerProgressDialog.hideProgressDialog();
    }
}
