/*
 * Passes every query text change in a SearchView to the owning list fragment's search filter;
 * submitting adds nothing. Returning false from both methods leaves the SearchView's default
 * handling in place.
 */
package app.quanevia;

import android.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final QuaneViaAppListFragment owner;

    public SearchQueryListener(QuaneViaAppListFragment quaneViaAppListFragment) {
        this.owner = quaneViaAppListFragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        this.owner.setSearchFilter(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        return false;
    }
}
