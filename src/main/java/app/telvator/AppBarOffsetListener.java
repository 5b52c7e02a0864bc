/*
 * Copies each vertical offset the AppBarLayout reports into the list fragment's columnCount field,
 * replacing the previous value; it does nothing else with it.
 */
package app.telvator;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final DalteNiaListFragment fragment;

    public AppBarOffsetListener(DalteNiaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        this.fragment.columnCount = verticalOffset;
    }
}
