/*
 * Turns database update progress events into a percentage label on the progress fragment. This
 * happens only while the fragment is attached and its scan state lies between UpdateStarted and
 * UpdateFinished.
 */
package antivirus.scan3;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.event.EventListener;
import app.event.ParamKey;

public final class DbUpdatingProgressListener implements EventListener {

    public final AntivirusProgressFragment fragment;

    public DbUpdatingProgressListener(AntivirusProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        AntivirusProgressFragment fragment = this.fragment;

        // The range check relies on enum declaration order; both ends are inclusive, so any state
        // declared between them also passes.
        if (fragment.isAdded() && fragment.scanState.ordinal() >= AntivirusProgressFragment.ScanState.UpdateStarted.ordinal() &&
                AntivirusProgressFragment.ScanState.UpdateFinished.ordinal() >= fragment.scanState.ordinal()) {

            if (event.params.containsKey(ParamKey.Percent)) {
                int percent = event.params.getInt(ParamKey.Percent);
                String label = fragment.getString(R.string.anti_virus_db_updating, percent);
                fragment.onLabelChanged(label);
            }
        }
    }
}
