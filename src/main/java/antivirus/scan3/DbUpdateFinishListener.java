/*
 * Finishes the database-update phase of the progress fragment. For update-sender events on an
 * attached fragment, it moves a scan that has not started to UpdateFinished, hides the progress
 * dialog that DbUpdateStartListener showed, and shows the stored last-check time.
 */
package antivirus.scan3;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.dialog.InnerProgressDialog;
import app.event.EventListener;
import app.util4.DateUtils2;

import board.BoardKey;
import board.PublicBoard;

public final class DbUpdateFinishListener implements EventListener {

    public final AntivirusProgressFragment fragment;

    public DbUpdateFinishListener(final AntivirusProgressFragment f) {
        fragment = f;
    }

    @Override
    public void onEvent(final Event event) {

        if (!fragment.isAdded()) {
            return;
        }

        if (event.equalSenderItemType(SenderItemType.UpdateSecurityDatabase)) {

            // NOTE: 검사 시작 이전 상황에서 업데이트 호출인 경우
            if (fragment.scanState.ordinal() < AntivirusProgressFragment.ScanState.ScanStarted.ordinal()) {
                fragment.scanState = AntivirusProgressFragment.ScanState.UpdateFinished;
            }
            InnerProgressDialog.hideProgressDialog();

            long lastUpdateDate = PublicBoard.INSTANCE.read(BoardKey.LastCheckIsNewDBTime, 0L);
            // The read defaults to 0, so with no stored check time the progress text stays as it
            // was.
            if (lastUpdateDate > 0) {
                fragment.setProgressText(
                        fragment.getString(R.string.anti_virus_db_last_update,
                                DateUtils2.getBestDateTimePatten(lastUpdateDate, "yyyy.MM.dd aa hh:mm")),
                        fragment.getString(R.string.anti_virus_db_check_complete_latest));
            }

        }
    }
}
