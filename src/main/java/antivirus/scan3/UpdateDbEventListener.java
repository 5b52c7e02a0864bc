/*
 * Handles database update events from the UpdateSecurityDatabase sender while the fragment is
 * attached. A Percent parameter becomes the updating label, a non-empty engine name becomes the
 * progress text, and every accepted event schedules a delayed resume.
 */
package antivirus.scan3;

import android.text.TextUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.event.EventListener;
import app.event.ParamKey;

public final class UpdateDbEventListener implements EventListener {
    public final AntivirusProgressFragment fragment;

    public UpdateDbEventListener(AntivirusProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        AntivirusProgressFragment fragment = this.fragment;

        if (!fragment.isAdded() || !event.equalSenderItemType(SenderItemType.UpdateSecurityDatabase)) {
            return;
        }

        // A missing engine name defaults to the empty string, which skips the progress text update
        // below.
        String engineName = event.params.getString(ParamKey.UpdateEngineName, "");

        if (event.params.containsKey(ParamKey.Percent)) {
            int percent = event.params.getInt(ParamKey.Percent);
            String label = fragment.getString(R.string.anti_virus_db_updating, percent);
            fragment.onLabelChanged(label);
        }

        if (!TextUtils.isEmpty(engineName)) {
            fragment.setProgressText(fragment.getString(R.string.anti_virus_scan_update), engineName);
        }

        fragment.scheduleDelayedResume();
    }
}
