package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Process;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.database.DatabaseTables;
import app.dialog.InnerProgressDialog;
import app.records.DummyConfig;
import kotlin.Unit;

/**
 * 가짜 미설치 앱 레코드 삽입 태스크.
 *
 * <p>{@code DatabaseTables.UNINSTALLED_INFO.generateDummy} 로 더미 레코드를 만든다.
 *
 * <p>생성할 레코드 수는 EditText에서 읽는다.
 * 완료 후 InnerProgressDialog 를 닫는다.
 */
public final class DummyUninstalledTask extends AsyncTask<Unit, Void, Unit> {

    public final BasePageFragment fragment;
    public final EditText countInput;

    public DummyUninstalledTask(
        @NonNull BasePageFragment fragment,
        @NonNull EditText countInput
    ) {
        this.fragment = fragment;
        this.countInput = countInput;
    }

    @Override
    public Unit doInBackground(Unit... unused) {
        BasePageFragment host = this.fragment;
        Activity act = host.getActivity();
        // Skipped when the fragment is detached. Generation still runs.
        if (act != null) act.runOnUiThread(new ProgressDialogRunnable(host, 11));
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // The count is parsed from the EditText text on the worker thread, and text that is not a
        // whole number generates nothing.
        int count;
        try {
            count = Integer.valueOf(this.countInput.getText().toString());
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        DatabaseTables.UNINSTALLED_INFO.generateDummy(
            new DummyConfig(count)
        );
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit v) {
        // Runs on the main thread after generation finishes.
        InnerProgressDialog.hideProgressDialog();
    }
}
