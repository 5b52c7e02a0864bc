/*
 * Keeps ValreLixExcludeFragment's search in step with the typed text. Each change stores the query
 * and reapplies the filter, while submitting does nothing.
 */
package jalsalix;

import android.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ValreLixExcludeFragment owner;

    public SearchQueryListener(ValreLixExcludeFragment valreLixExcludeFragment) {
        this.owner = valreLixExcludeFragment;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        ValreLixExcludeFragment valreLixExcludeFragment = this.owner;
        valreLixExcludeFragment.setSearchQuery(newText);
        valreLixExcludeFragment.setSearchFilter(newText);
        // Returning false leaves the SearchView to its default handling, as the listener contract
        // defines.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        return false;
    }
}
