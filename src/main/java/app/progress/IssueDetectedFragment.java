/*
 * Base for issue-detected steps that show their items in a header adapter list.
 * getIssueDetectedLayout builds the adapter from getItems() and takes the layout manager from the
 * subclass. onCreate creates the main-thread handler that onItemClick later uses, so item clicks
 * rely on onCreate having run. Clicking a leaf item schedules a FragmentRefreshTask to redraw the
 * list.
 */
package app.progress;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import adapter.HeaderAdapter;
import app.list.item.TitledItem;
import app.pushhistory.item.LeafItem;
import task.MainThreadHandler;
import app.util4.RecyclerUtilsKt;
import issue.IssueStep;

import java.lang.annotation.Annotation;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public abstract class IssueDetectedFragment extends SolvingFragment implements FlexibleAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    public HeaderAdapter adapter;
    public MainThreadHandler handler;
    @Override
    public View getIssueDetectedLayout(final Context context) {
        final View inflate = View.inflate(context, R.layout.issue_detected_recycler_view, null);
        this.adapter = new HeaderAdapter(getItems(), this, true);
        this.recyclerView = inflate.findViewById(com.igaworks.ssp.R.id.recycler_view);
        this.recyclerView.setLayoutManager(this.createLayoutManager());
        this.recyclerView.setAdapter(this.adapter);
        // Nested scrolling is off and item animations are disabled, so the list neither drives a
        // parent's scrolling nor animates row changes.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setHasFixedSize(true);
        RecyclerUtilsKt.disableItemAnimate(this.recyclerView);
        final HeaderAdapter adapter = this.adapter;
        // An adapter that holds exactly one item finishes the host activity. Both branches still
        // return the inflated view.
        if (adapter != null && adapter.getItemCount() != 1) {
            return inflate;
        }
        this.getActivity().finish();
        return inflate;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.handler = new MainThreadHandler();
    }

    public abstract SmoothScrollLinearLayoutManager createLayoutManager();

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onItemClick(final View view, final int n) {
        // Only leaf items trigger the 300 ms delayed refresh. The task checks isAdded itself, so a
        // fragment detached in the meantime is not touched. Returning false means the click does
        // not select the item.
        if (this.adapter.getItem(n) instanceof LeafItem) {
            this.handler.postDelayed(new FragmentRefreshTask(this), 300L);
        }
        return false;
    }

    @Override
    public abstract String getCustomLabel(final Event p0, final Annotation p1);

    @Override
    public abstract Bundle getParameter(final Event p0, final Annotation p1);

    @Override
    public abstract boolean enableIssueSolveButton();

    @Override
    public abstract CharSequence getIssueDetectedStatusText();

    @Override
    public abstract CharSequence getIssueDetectedSummaryText();

    @Override
    public abstract int getIssueDetectedTitleColorRes();

    @Override
    public abstract int getIssueDetectedTitleDrawable();

    @Override
    public abstract CharSequence getIssueDetectedTitleText();

    @Override
    public abstract CharSequence getIssueSolveButtonText();

    public abstract List<TitledItem> getItems();

    @Override
    public abstract void onUpdateLayout(final Event p0);

    @Override
    public abstract IssueStep next();
}
