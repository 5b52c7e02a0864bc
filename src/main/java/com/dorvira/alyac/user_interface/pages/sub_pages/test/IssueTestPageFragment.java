/*
 * Debug page that lists every issue constant from seven enum groups and shows each one's name,
 * query id, category, last evaluated status and age. It also lets the user re-sort the rows, open
 * a dialog for a category's issue group and toggle a manual evaluation mode. onCreateView fills
 * the raw items list once, wraps it in IssueItem rows for a FlexibleAdapter and applies the status
 * sort. Each sort button then reorders items in place and hands the adapter a newly wrapped list.
 * The manual switch writes a global flag on CachedIssueEvaluator and resets every issue's manual
 * status before rebinding.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;

import app.zenbeto.ZenbeToManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.google.common.collect.Lists;

import app.debug.CategoryComparator;
import app.debug.LastEvaluatedComparator;
import app.debug.LastEvaluatedTimeComparator;
import app.debug.NameComparator;
import app.debug.QueryIdComparator;
import app.debug.StatusSpanFormatter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.BaseItem;

import uk.SectionDividerDecoration;

import healthcheck.HealthCheckItem;
import healthcheck.PreInstaller;

import app.format.RelativeTimeFormatter;

import app.safety.status.ScreenCoverPermission;
import app.safety.CleanupItem;

import permissions.PermissionCheckItem;

import app.core2.IntegratedIssues;

import app.safety.AntiVirusDbStatus;
import app.safety.status.BatteryUsingAppListNotReadyState;

import app.resource.ResourceUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

import safety.issue.BreakableIssue;
import safety.issue.Issue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;

import app.notify.DashboardScore;

public class IssueTestPageFragment extends BasePageFragment {

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_issue_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_issue_page;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    /**
     * Events are ignored; the list changes only through the sort buttons and the manual switch.
     */
    @Override
    public void onEvent(Event event) {

    }

    /**
     * Row model wrapping one Issue. The enum constant name is both the item id passed to BaseItem
     * and the displayed name, so every Issue given here must be an enum constant or the cast
     * fails.
     */
    public class IssueItem extends BaseItem {

        private final Issue issue;

        public IssueItem(Issue issue) {
            super(((Enum) issue).name());
            this.issue = issue;
        }

        public Issue getIssue() {
            return issue;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.test_issue_item;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        /**
         * Adapter entry point; it narrows the holder to this item's ViewHolder, the type
         * createViewHolder returns, and delegates to the typed overload.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List list) {
            bindViewHolder(adapter, (ViewHolder) holder, position, list);
        }

        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List list) {
            holder.issueName.setText(((Enum) issue).name());
            // NOT_MATCHED is the marker for an issue without a query id, and it is shown as an
            // empty cell rather than as raw text.
            String queryId = ZenbeToManager.INSTANCE.getQueryId(issue);
            if(!queryId.equals("NOT_MATCHED")) {
                holder.queryId.setText(queryId);
            } else {
                holder.queryId.setText("");
            }
            holder.category.setText(issue.getCategory().name());
            // The evaluator is cast to CachedIssueEvaluator, so every listed issue must use one. A
            // null last status is shown as a grey None with no time.
            final IssueStatus lastEvaluated = ((CachedIssueEvaluator) issue.getEvaluator()).getLastEvaluated();
            if(lastEvaluated == null) {
                holder.time.setText("");
                holder.status.setText("None");
                holder.status.setTextColor(Color.GRAY);
            } else {
                // Age of the last evaluation in milliseconds: if now is 10,000 and the last time
                // is 4,000, this gives 6,000, which RelativeTimeFormatter turns into the time
                // column's text.
                long elapsed = System.currentTimeMillis() - ((CachedIssueEvaluator) issue.getEvaluator()).getLastEvaluatedTime();
                holder.time.setText(new RelativeTimeFormatter().get(getContext(), elapsed));
                holder.status.setText(lastEvaluated.name());
                // Critical is plain red, Dangerous, Warning and Suggestion use guide colors, and
                // any other status is black.
                switch (lastEvaluated) {
                    case Critical:
                        holder.status.setTextColor(Color.RED);
                        break;
                    case Dangerous:
                        holder.status.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_red));
                        break;
                    case Warning:
                        holder.status.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_orange));
                        break;
                    case Suggestion:
                        holder.status.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
                        break;
                    default:
                        holder.status.setTextColor(Color.BLACK);
                }
            }
            // A new listener is set on every bind and replaces the one left from the row's
            // previous item when the view is recycled.
            holder.itemView.setOnClickListener(new IssueItemClickListener(this));
        }

        /**
         * Holds the five row TextViews. ButterKnife.bind fills them by id in the constructor, so
         * they are non-null once construction returns.
         */
        public class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.issue_name)
            TextView issueName;
            @BindView(R.id.query_id)
            TextView queryId;
            @BindView(R.id.status)
            TextView status;
            @BindView(R.id.category)
            TextView category;
            @BindView(R.id.time)
            TextView time;


            /**
             * Constructor
             *
             * @param itemView The {@link View} for the {@link ViewHolder}
             * @param adapter  The {@link FlexibleAdapter} for the {@link ViewHolder}
             */
            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                ButterKnife.bind(this, itemView);
            }
        }

        public static Issue issueOf(IssueItem item) {
            return item.issue;
        }
    }

    /**
     * Raw Issue constants in display order. The sort methods reorder this list in place, and the
     * adapter only sees the IssueItem wrappers that createItems produces from it.
     */
    public final ArrayList items = new ArrayList<>();
    public FlexibleAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.switch_button)
    SwitchCompatEx mSwitch;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        mRecyclerView.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The seven enum groups are appended in this order, which gives the unsorted list before
        // the status sort below reorders it.
        Collections.addAll(items, CleanupItem.values());
        Collections.addAll(items, ScreenCoverPermission.values());
        Collections.addAll(items, BatteryUsingAppListNotReadyState.values());
        Collections.addAll(items, AntiVirusDbStatus.values());
        Collections.addAll(items, PermissionCheckItem.values());
        Collections.addAll(items, PreInstaller.values());
        Collections.addAll(items, HealthCheckItem.values());
        adapter = new FlexibleAdapter(createItems(), this);
        mRecyclerView.setAdapter(adapter);
        // The switch starts from the current global manual-mode flag.
        mSwitch.setCheckedEx(CachedIssueEvaluator.isManualMode());
        // This initial sort must follow setAdapter, because sortByStatus calls
        // adapter.updateDataSet; it also highlights the status button as the active sort.
        sortByStatus(rootView.findViewById(R.id.button_sort_status));
        return rootView;
    }

    public final List createItems() {
        // Guava's Lists.transform returns a lazy view over items, so an IssueItem is built each
        // time an element is read, not once per call.
        return Lists.transform(items, i -> new IssueItem((Issue) i));
    }

    /**
     * Sets all five sort buttons back to guide_black, so only the button the caller highlights
     * afterwards looks active. It reads the root view, so the view must already exist.
     */
    public final void resetSortButtonColors() {
        int defaultColor = ResourceUtils.getColor(getContext(), R.color.guide_black);
        ((TextView) getRootView().findViewById(R.id.button_sort_name)).setTextColor(defaultColor);
        ((TextView) getRootView().findViewById(R.id.button_sort_category)).setTextColor(defaultColor);
        ((TextView) getRootView().findViewById(R.id.button_sort_query_id)).setTextColor(defaultColor);
        ((TextView) getRootView().findViewById(R.id.button_sort_status)).setTextColor(defaultColor);
        ((TextView) getRootView().findViewById(R.id.button_sort_time)).setTextColor(defaultColor);
    }

    /**
     * Each sort method follows the same order: sort items with its comparator, reset the button
     * colors, mark the tapped button green, then push a newly wrapped list so the adapter shows
     * the new order.
     */
    @OnClick(R.id.button_sort_name)
    public void sortByName(TextView button) {
        Collections.sort(items, new NameComparator());
        resetSortButtonColors();
        button.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        adapter.updateDataSet(createItems());
    }

    @OnClick(R.id.button_sort_category)
    public void sortByCategory(TextView button) {
        Collections.sort(items, new CategoryComparator());
        resetSortButtonColors();
        button.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        adapter.updateDataSet(createItems());
    }

    @OnClick(R.id.button_sort_query_id)
    public void sortById(TextView button) {
        Collections.sort(items, new QueryIdComparator());
        resetSortButtonColors();
        button.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        adapter.updateDataSet(createItems());
    }

    @OnClick(R.id.button_sort_status)
    public void sortByStatus(TextView button) {
        Collections.sort(items, new LastEvaluatedComparator());
        resetSortButtonColors();
        button.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        adapter.updateDataSet(createItems());
    }

    @OnClick(R.id.button_sort_time)
    public void sortByTime(TextView button) {
        Collections.sort(items, new LastEvaluatedTimeComparator());
        resetSortButtonColors();
        button.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        adapter.updateDataSet(createItems());
    }

    @OnClick(R.id.button_anti_virus_integrated)
    public void onAntiVirusIntegrated() {
        showIntegratedDialog(IssueCategory.AntiVirus);
    }

    @OnClick(R.id.button_file_clean_integrated)
    public void onFileCleanIntegrated() {
        showIntegratedDialog(IssueCategory.File);
    }

    @OnClick(R.id.button_memory_optimize_integrated)
    public void onMemoryOptimizeIntegrated() {
        showIntegratedDialog(IssueCategory.Memory);
    }

    @OnClick(R.id.button_battery_optimize_integrated)
    public void onBatteryOptimizeIntegrated() {
        showIntegratedDialog(IssueCategory.Battery);
    }

    @OnClick(R.id.button_wifi_integrated)
    public void onWifiIntegrated() {
        showIntegratedDialog(IssueCategory.WiFi);
    }

    @OnClick(R.id.button_messenger_integrated)
    public void onMessengerIntegrated() {
        showIntegratedDialog(IssueCategory.Messenger);
    }

    /**
     * Builds a dialog that lists the issues of one category group. Each issue is paired with a
     * flag that StatusSpanFormatter turns into a row, and categories that have a dashboard score
     * get an extra Level row at the end.
     */
    public final void showIntegratedDialog(IssueCategory integrated) {
        // Only the first serious (or breakable) issue of the group is flagged as primary
        ArrayList<Pair<Issue, Boolean>> isSerious = new ArrayList<>();
        if(IntegratedIssues.sIntegrated.containsKey(integrated)) {
            boolean first = false;
            // A BreakableIssue is flagged only if it is breakable and no earlier issue was
            // flagged. Any other issue is flagged only if its status is more serious than Normal
            // and no earlier issue was flagged. For example, a non-breakable BreakableIssue, then
            // an issue more serious than Normal, then a breakable BreakableIssue gives false,
            // true, false.
            for(Issue issue : IntegratedIssues.sIntegrated.get(integrated)) {
                if(issue instanceof BreakableIssue) {
                    if(!((BreakableIssue) issue).isBreakable()){
                        isSerious.add(new Pair<Issue, Boolean>(issue, false));
                    }
                    else if(!first) {
                        isSerious.add(new Pair<Issue, Boolean>(issue, true));
                        first = true;
                    }else{
                        isSerious.add(new Pair<Issue, Boolean>(issue, false));
                    }
                } else if(issue.getStatus().moreSeriousThan(IssueStatus.Normal)){
                    if(!first) {
                        isSerious.add(new Pair<Issue, Boolean>(issue, true));
                        first = true;
                    }else{
                        isSerious.add(new Pair<Issue, Boolean>(issue, false));
                    }
                } else {
                    isSerious.add(new Pair<Issue, Boolean>(issue, false));
                }
            }
        }

        // The pairs are formatted and copied into a CharSequence array sized to the group.
        CharSequence[] items = (CharSequence[]) Lists.transform(isSerious, new StatusSpanFormatter(this))
                .toArray(new CharSequence[IntegratedIssues.sIntegrated.get(integrated).size()]);
        // Only AntiVirus, Memory, File and Battery map to a dashboard score category, so the WiFi
        // and Messenger dialogs get no Level row.
        Map<IssueCategory, DashboardScore.ScoreCategory> levels = new EnumMap<>(IssueCategory.class);
        levels.put(IssueCategory.AntiVirus, DashboardScore.ScoreCategory.Antivirus);
        levels.put(IssueCategory.Memory, DashboardScore.ScoreCategory.Memory);
        levels.put(IssueCategory.File, DashboardScore.ScoreCategory.Storage);
        levels.put(IssueCategory.Battery, DashboardScore.ScoreCategory.Battery);

        CharSequence[] total;

        if(levels.containsKey(integrated)) {
            StringBuilder level = new StringBuilder("Level : ")
                    .append(levels.get(integrated).calculateLevel(getContext()));
            // ArrayUtils.add returns a new array one element longer with the level text last, so
            // three issue rows become four.
            total = ArrayUtils.add(items, level.toString());
        } else {
            total = items;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // No click listener is passed, so tapping a row runs no code of this page.
        builder.setItems(total, null);

        builder.show();
    }

    /**
     * Writes the global manual-mode flag, then resets the manual status of every listed issue to
     * Normal and rebinds all rows.
     */
    @OnClick(R.id.switch_button)
    public void onSwitchClicked(SwitchCompat button) {
        CachedIssueEvaluator.setManualMode(button.isChecked());
        for(Issue issue : (ArrayList<Issue>) items){
            ((CachedIssueEvaluator) issue.getEvaluator()).setManualStatus(IssueStatus.Normal);
        }
        adapter.notifyDataSetChanged();
    }
}
