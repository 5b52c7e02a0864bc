/*
 * Answers visibility, orientation and span queries for whichever layout manager is current at each
 * call, so a RecyclerView whose manager is swapped is followed without rebuilding the wrapper.
 * Each query resolves the manager, branches on its type and forwards to it; staggered grids report
 * one position per span, folded with min for first positions and max for last ones. Any manager
 * that is not staggered is cast to LinearLayoutManager, which covers GridLayoutManager as its
 * subclass.
 */
package app.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;

/**
 * Presents Linear, Grid and StaggeredGrid layout managers through one IFlexibleLayoutManager view. For
 * staggered grids, per-span results are reduced to a single position.
 */
public class LayoutManagerWrapper implements IFlexibleLayoutManager {
    /**
     * Null when built from a bare layout manager, in which case fallbackManager is used.
     */
    public RecyclerView recyclerView;

    public LayoutManagerWrapper(RecyclerView rv) {
        // Delegation stores the view's manager at this moment as the fallback; assigning
        // recyclerView afterwards makes later calls read the view's live manager instead.
        this(rv.getLayoutManager());
        this.recyclerView = rv;
    }

    public final RecyclerView.LayoutManager fallbackManager;
    public LayoutManagerWrapper(RecyclerView.LayoutManager layoutManager) {
        fallbackManager = layoutManager;
    }

    // an attached RecyclerView's current manager takes precedence over the one given at construction
    public final RecyclerView.LayoutManager resolveLayoutManager(){
        return recyclerView != null? recyclerView.getLayoutManager() : fallbackManager;
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Passing null lets the manager allocate a fresh array with one entry per span; spans
            // reporting 4, 2, 5 give 2.
            int pos = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null)[0];
            // getSpanCount is asked on every pass and resolves the same staggered manager, so the
            // bound matches the array length.
            for (int i = 1; i < getSpanCount(); i++)
                pos = Math.min(pos, staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null)[i]);
            return pos;
        }
        // A non-null manager that is neither staggered nor linear throws ClassCastException here.
        return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int pos = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++)
                pos = Math.min(pos, staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[i]);
            return pos;
        }
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Last positions fold with max instead: spans reporting 9, 11, 10 give 11.
            int pos = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++)
                pos = Math.max(pos, staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[i]);
            return pos;
        }
        return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
    }

    @Override
    public int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int pos = staggeredGridLayoutManager.findLastVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++)
                pos = Math.max(pos, staggeredGridLayoutManager.findLastVisibleItemPositions(null)[i]);
            return pos;
        }
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    @Override
    public int getOrientation(){
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            return linearLayoutManager.getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            return staggeredGridLayoutManager.getOrientation();
        }
        // 1 is the value of RecyclerView.VERTICAL, returned for managers of any other type.
        return 1; // fail safe
    }

    @Override
    public int getSpanCount(){
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        // GridLayoutManager is tested because, though a LinearLayoutManager, it has several spans;
        // plain linear and unknown managers report a single span.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            return gridLayoutManager.getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            return staggeredGridLayoutManager.getSpanCount();
        } else {
            return 1;
        }
    }

}
