/*
 * Base for home cards that list installed apps by some usage measure. Subclasses supply the title,
 * sort type, adapter and more action. initRootView sets up the title, the more button and a
 * vertical list with dividers around the subclass adapter. Each onBind loads the app list in the
 * background into that adapter.
 */
package app.welratia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.SuggestionItem;
import app.appmanager.AppInfoListAdapter;
import appmanager.AppSortComparators;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import uk.DividerItemDecoration;
import uk.SectionDividerDecoration;

public abstract class UsageCard implements HomeCardView
{
    public TextView titleView;
    public RecyclerView recyclerView;

    @Override
    public void initRootView(View rootView)
    {
        final Context context = rootView.getContext();
        titleView = (TextView) rootView.findViewById(R.id.text_view_title);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_usage);

        TypefaceTextView moreButton = (TypefaceTextView) rootView.findViewById(R.id.text_view_more);

        moreButton.setOnClickListener(new ShowMoreClickListener(this));
        titleView.setText(getTitleRes());
        // The adapter set here must be the one createAdapter returns later, since
        // InstalledAppsLoadTask fills whatever that call returns.
        recyclerView.setAdapter(createAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        final Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.list_divider);
        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
        // Both decorations use the same divider drawable.
        recyclerView.addItemDecoration(new SectionDividerDecoration(dividerDrawable));
    }

    @Override
    public void onBind(SuggestionItem item)
    {
        // The item is ignored; each bind starts a fresh load on the thread pool executor.
        new InstalledAppsLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public abstract int getTitleRes();

    public abstract AppSortComparators.SortType getSortType();

    public abstract AppInfoListAdapter createAdapter();

    public abstract void onMoreClicked();
}
