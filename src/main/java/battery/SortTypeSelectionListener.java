/*
 * Passes each spinner selection to the fragment's onSortTypeItemSelected, which maps the position
 * to a SortType; a cleared selection does nothing.
 */
package battery;

import android.view.View;
import android.widget.AdapterView;

public final class SortTypeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final BatteryUsingAppFragment fragment;

    public SortTypeSelectionListener(BatteryUsingAppFragment batteryUsingAppFragment) {
        this.fragment = batteryUsingAppFragment;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.onSortTypeItemSelected(adapterView, view, position, id);
    }
}
