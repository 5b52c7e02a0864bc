/*
 * Fills the URL detection history with generated entries on an AsyncTask worker thread. Progress
 * dialog code 9 is posted to the UI thread first. The count then comes from the EditText. For each
 * entry a fake URL is wrapped in a fresh DetectionResult and saved through
 * CallHistoryDb.addHistory with a fake cell number. onPostExecute hides the dialog.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Process;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.github.javafaker.Faker;

import app.dialog.InnerProgressDialog;
import app.history.CallHistoryDb;
import app.selveza.DetectionResult;
import app.records.DummyFaker;
import app.util4.StringUtils;
import kotlin.Unit;
import java.util.Random;

/**
 * URL 검출 이력 가짜 데이터를 DB에 삽입하는 작업.
 *
 * <p>Faker 라이브러리로 모조 URL/전화번호를 생성한 뒤
 * {@link CallHistoryDb#addHistory} 로 저장한다.
 *
 * <p>생성 개수는 EditText에서 읽는다.
 * 완료 후 InnerProgressDialog 를 닫는다.
 */
public final class FakeUrlHistoryTask extends AsyncTask<Unit, Void, Unit> {

    public final BasePageFragment fragment;
    public final EditText countInput;

    public FakeUrlHistoryTask(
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
        if (act != null) act.runOnUiThread(new ProgressDialogRunnable(host, 9));
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        Faker faker = new DummyFaker();
        int cnt;
        try {
            // A count that does not parse returns at once, with nothing inserted, and the dialog
            // is still hidden in onPostExecute.
            cnt = Integer.valueOf(this.countInput.getText().toString());
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        for (long i = 0; i < cnt; i++) {
            String url = faker.internet().url();
            // The "domain" passed on is the whole generated URL, not a host part cut out of it.
            String domain = url;
            DetectionResult cause = new DetectionResult();
            // nextInt(2 - 1) is nextInt(1), which can only return 0, so the detection level set
            // here is always 1.
            cause.setDetectionLevel(new Random().nextInt(2 - 1) + 1);
            cause.addDetectionCause(3);
            cause.setDetectionUrl(url);
            cause.setDetectionLastUrl(url);
            String phone = faker.phoneNumber().cellPhone();
            // The same number is passed as both phone arguments, and the text argument is the URL
            // joined with a fake book title. The context is read from the host fragment on each
            // pass.
            CallHistoryDb.addHistory(
                phone, phone, StringUtils.concat(domain, faker.book().title()), cause, host.getContext()
            );
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit v) {
        InnerProgressDialog.hideProgressDialog();
    }
}
