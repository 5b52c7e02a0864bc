/*
 * Listens to the sub-type spinner in the list header. It records each selection in filterHelper
 * and reloads the app list only when the position actually changes.
 */
package app.management;

import android.view.View;
import android.widget.AdapterView;

public final class SubTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AppManagementListFragment.HeaderAdapter parentListener;

    public SubTypeSpinnerListener(AppManagementListFragment.HeaderAdapter headerAdapter) {
        this.parentListener = headerAdapter;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The old position must be read before onSubTypeItemSelected stores the new one, or the
        // comparison would always match. For example, moving from 1 to 2 reloads the list, while
        // selecting 2 again does not.
        int currentSubTypeSpinnerPosition = this.parentListener.fragment.filterHelper.getCurrentSubTypeSpinnerPosition();
        this.parentListener.fragment.filterHelper.onSubTypeItemSelected(i);
        if (currentSubTypeSpinnerPosition != i) {
            this.parentListener.fragment.reloadAppList(true);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
