/*
 * Fills the blocked-call history with generated entries on an AsyncTask worker thread.
 * doInBackground first posts a progress dialog (code 10) to the UI thread through the host
 * fragment's activity. It then reads the entry count from the EditText and stores one generated
 * cell number per entry through BlockedHistory.addHistory, with the spam criterion picked by the
 * index modulo 5. onPostExecute hides the dialog afterwards, including the case where the count
 * does not parse.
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
import app.spam.BlockedHistory;
import app.spam2.BlockedChannel;
import app.spam2.SpamCriteria;
import app.records.DummyFaker;
import kotlin.Unit;
import java.util.Random;

/**
 * 전화 차단 이력 가짜 데이터를 DB에 삽입하는 작업.
 *
 * <p>Faker 라이브러리로 가짜 전화번호를 생성한 뒤 순번에 따라
 * 차단 기준을 바꿔 가며 {@link BlockedHistory#addHistory} 로 저장한다.
 *
 * <p>생성 개수는 EditText에서 읽는다.
 * 완료 후 InnerProgressDialog 를 닫는다.
 */
public final class FakePhoneHistoryTask extends AsyncTask<Unit, Void, Unit> {

    public final BasePageFragment fragment;
    public final EditText countInput;

    public FakePhoneHistoryTask(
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
        // The dialog is shown only while the fragment is attached; when getActivity() is null the
        // insertion still runs without it.
        if (act != null) act.runOnUiThread(new ProgressDialogRunnable(host, 10));
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        System.out.print("x is neither 1 nor 2");
        Faker faker = new DummyFaker();
        int cnt;
        // Text that is not a whole number, such as an empty field, ends the task here with no rows
        // written.
        try {
            cnt = Integer.valueOf(this.countInput.getText().toString());
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        for (long i = 0; i < cnt; i++) {
            // r cycles 0,1,2,3,4; for cnt = 7 the indices 0..6 give r = 0,1,2,3,4,0,1, so r values
            // 3 and 4 both go to the final else branch.
            long r = i % 5;
            String phone = faker.phoneNumber().cellPhone();
            if (r == 0) {
                SpamCriteria criteria = SpamCriteria.PhoneNumberPrefix;
                // The start index is random in [3, length-1], so the stored value is a tail of the
                // number: a 12-character number gives nextInt(9)+3, a start of 3..11, and a tail
                // of 1 to 9 characters. nextInt requires the number to be longer than 3
                // characters.
                String prefix = phone.substring(new Random().nextInt(phone.length() - 3) + 3);
                BlockedHistory.addHistory(phone, criteria, prefix, BlockedChannel.PhoneCall);
            } else if (r == 1) {
                BlockedHistory.addHistory(phone, SpamCriteria.NotInContact, phone, BlockedChannel.PhoneCall);
            } else if (r == 2) {
                // Anonymous entries carry an empty number and an empty matched value, and the
                // generated phone is discarded.
                BlockedHistory.addHistory("", SpamCriteria.Anonymous, "", BlockedChannel.PhoneCall);
            } else {
                BlockedHistory.addHistory(phone, SpamCriteria.PhoneNumberPrefix, "0311", BlockedChannel.PhoneCall);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPostExecute(Unit v) {
        InnerProgressDialog.hideProgressDialog();
    }
}
