/*
 * Base for home cards that show a titled usage list. Once Butter Knife has bound the title and
 * list views, initRootView fills the title and the RecyclerView from the subclass's title resource
 * and adapter. Each onBind starts a background UsageInfoTask and hands it this binder. Subclasses
 * supply the title, sort type, adapter and the 'more' action, and tapping the more label runs
 * onViewMore. initRootView must run before onBind, because the bound views only exist after it.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.UsageAdapter;

import app.welratia.HomeCardView;
import binder.UsageInfoTask;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.actions.SuggestionItem;
import com.dorvira.alyac.R;

import uk.DividerItemDecoration;
import uk.SectionDividerDecoration;

import usage.UsageSorter;

public abstract class AbstractUsageCardViewBinder implements HomeCardView {

    @BindView(R.id.text_view_title)
    TextView mTitleTextView;

    @BindView(R.id.recycler_view_usage)
    RecyclerView mRecyclerView;

    public abstract int getTitleResId();
    public abstract UsageSorter.SortType getUsageInfo();
    public abstract UsageAdapter createAdapter();
    public abstract void onViewMore();

    @Override
    public void initRootView(View rootView) {
        // Binding has to come first, because it fills the two annotated fields that every line
        // below reads.
        ButterKnife.bind(this, rootView);

        Context context = rootView.getContext();

        mTitleTextView.setText(getTitleResId());
        mRecyclerView.setAdapter(createAdapter());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A fixed size means adapter changes do not resize the RecyclerView, so it can skip
        // measuring itself again.
        mRecyclerView.setHasFixedSize(true);

        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.list_divider);
        // Both decorations share the one divider drawable, and RecyclerView draws decorations in
        // the order they are added.
        mRecyclerView.addItemDecoration(new SectionDividerDecoration(dividerDrawable));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        // The task runs on the shared thread pool rather than the serial executor, so this card's
        // usage load does not wait behind other AsyncTasks.
        new UsageInfoTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @OnClick(R.id.text_view_more)
    public void onClickViewMore() {
        onViewMore();
    }
}
