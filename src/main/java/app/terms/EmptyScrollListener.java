/*
 * Scroll listener that adds nothing: each scroll-state change just goes to the base
 * RecyclerView.OnScrollListener method.
 */
package app.terms;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
