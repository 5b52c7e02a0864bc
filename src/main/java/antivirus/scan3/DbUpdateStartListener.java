/*
 * Starts the database-update phase for an attached progress fragment, whatever the sender. It sets
 * UpdateStarted, shows the progress dialog that DbUpdateFinishListener later hides, writes the
 * checking texts and marks the database as checked on AntivirusScanManager.
 */
package antivirus.scan3;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.dialog.InnerProgressDialog;
import app.event.EventListener;

public final class DbUpdateStartListener implements EventListener {

    public final AntivirusProgressFragment fragment;

    public DbUpdateStartListener(final AntivirusProgressFragment f) {
        fragment = f;
    }

    @Override
    public void onEvent(final Event event) {
        if (!fragment.isAdded()) {
            return;
        }

        fragment.scanState = AntivirusProgressFragment.ScanState.UpdateStarted;
        InnerProgressDialog.showProgressDialog(fragment.getContext(), "", false);

        if (fragment.isAdded()) {
            // The argument 0 fills the updating string's format placeholder.
            fragment.updateSubTitle(fragment.getString(R.string.anti_virus_db_updating, 0));
            fragment.setProgressText(
                    fragment.getString(R.string.anti_virus_db_check_last_update),
                    fragment.getString(R.string.anti_virus_db_check_latest));
        }

        AntivirusScanManager.INSTANCE.setDbChecked(true);
    }
}
