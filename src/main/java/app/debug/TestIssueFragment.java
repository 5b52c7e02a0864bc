/*
 * Debug page that lists every value of seven Issue enum types in a RecyclerView, each row showing
 * name, query id, category, last evaluated status and its age. The issues list feeds all rows:
 * sort buttons reorder it in place and hand the FlexibleAdapter a fresh Lists.transform view of
 * it. The switch sets CachedIssueEvaluator's global manual mode and resets each issue's manual
 * status to Normal. Six integration buttons open a dialog listing one category's issues from
 * IntegratedIssues, with the first problem issue flagged. onCreateView must run before any click
 * handler, since it creates the adapter and fills the list.
 */
package app.debug;

import android.app.AlertDialog;
import android.content.Context;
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

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.core2.IntegratedIssues;
import app.navigation.BasePageFragment;
import app.zenbeto.ZenbeToManager;
import app.list.item.BaseItem;
import app.format.RelativeTimeFormatter;
import app.safety.AntiVirusDbStatus;
import app.safety.CleanupItem;
import app.safety.status.BatteryUsingAppListNotReadyState;
import app.safety.status.ScreenCoverPermission;
import uk.DividerItemDecoration;
import healthcheck.HealthCheckItem;
import healthcheck.PreInstaller;
import permissions.PermissionCheckItem;
import safety.issue.BreakableIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.Issue;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;
import app.resource.ResourceUtils;

public class TestIssueFragment extends BasePageFragment implements View.OnClickListener {
    /**
     * Backing list for the rows, filled in onCreateView and sorted in place by the sort methods;
     * the adapter receives views over it from getAdapterItems.
     */
    public final ArrayList<Issue> issues;
    public RecyclerView recyclerView;
    /**
     * Created in onCreateView; the sort methods and the switch handler dereference it, so they
     * must not run before the view exists.
     */
    public eu.davidea.flexibleadapter.FlexibleAdapter adapter;
    public SwitchCompatEx manualModeSwitch;

    /**
     * Row model for one Issue. Its id is the enum constant name, so each Issue passed in must be
     * an enum constant, which holds for the values() arrays added in onCreateView.
     */
    public class IssueListItem extends BaseItem {
        private final Issue issue;

        /**
         * Holds the five text views of test_issue_item, found once when the holder is created, so
         * each bind only sets text and colors.
         */
        public class IssueViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
            public final TextView issueName;
            public final TextView statusView;
            public final TextView categoryView;
            public final TextView queryIdView;
            public final TextView timeView;

            public IssueViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter dataSetUpdater) {
                super(view, dataSetUpdater);
                this.issueName = (TextView) view.findViewById(R.id.issue_name);
                this.queryIdView = (TextView) view.findViewById(R.id.query_id);
                this.statusView = (TextView) view.findViewById(R.id.status);
                this.categoryView = (TextView) view.findViewById(R.id.category);
                this.timeView = (TextView) view.findViewById(com.bytedance.R.id.time);
            }
        }

        public IssueListItem(Issue issue) {
            super(((Enum) issue).name());
            this.issue = issue;
        }

        /**
         * Gives IssueItemClickListener access to the enclosing fragment, which it uses for its
         * dialog context.
         */
        TestIssueFragment getFragment() {
            return TestIssueFragment.this;
        }

        /**
         * Adapter-facing override; the cast holds because createViewHolder always builds an
         * IssueViewHolder.
         */
        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int i, List list) {
            bindViewHolder(dataSetUpdater, (IssueViewHolder) viewHolder, i, list);
        }

        @Override
        public IssueViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter dataSetUpdater) {
            return new IssueViewHolder(view, dataSetUpdater);
        }

        public Issue getIssue() {
            return this.issue;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.test_issue_item;
        }

        /**
         * Fills one row from the issue's state as read at bind time, so notifyDataSetChanged or
         * updateDataSet is enough to refresh what is shown.
         */
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter dataSetUpdater, IssueViewHolder issueViewHolder, int i, List<Object> list) {
            issueViewHolder.issueName.setText(((Enum) this.issue).name());
            String queryId = ZenbeToManager.INSTANCE.getQueryId(this.issue);
            // A query id of "NOT_MATCHED" from ZenbeToManager is shown as an empty cell rather
            // than as that marker text.
            boolean notMatched = queryId.equals("NOT_MATCHED");
            TextView queryIdView = issueViewHolder.queryIdView;
            if (!notMatched) {
                queryIdView.setText(queryId);
            } else {
                queryIdView.setText("");
            }

            String categoryName = this.issue.getCategory().name();
            issueViewHolder.categoryView.setText(categoryName);

            // The evaluator is cast to CachedIssueEvaluator, so every listed issue must use one; a
            // null lastEvaluated is treated as never evaluated.
            IssueStatus lastEvaluated = ((CachedIssueEvaluator) this.issue.getEvaluator()).getLastEvaluated();
            TextView timeView = issueViewHolder.timeView;
            TextView statusView = issueViewHolder.statusView;
            // Never-evaluated rows show "None" in a fixed color literal with an empty time; the
            // click listener is attached before the early return so these rows still respond to
            // taps.
            if (lastEvaluated == null) {
                timeView.setText("");
                statusView.setText("None");
                statusView.setTextColor(-7829368);
                IssueItemClickListener listener = new IssueItemClickListener(this);
                issueViewHolder.itemView.setOnClickListener(listener);
                return;
            }

            // Age is the wall-clock difference in milliseconds since the last evaluation; for
            // example, an evaluation 90000 ms ago passes 90000 to RelativeTimeFormatter.
            long timeDiff = System.currentTimeMillis() - ((CachedIssueEvaluator) this.issue.getEvaluator()).getLastEvaluatedTime();
            timeView.setText(new RelativeTimeFormatter().get(TestIssueFragment.this.getContext(), Long.valueOf(timeDiff)));
            statusView.setText(lastEvaluated.name());
            // Suggestion, Warning and Dangerous take resource colors; Critical and every other
            // status use fixed color literals.
            switch (lastEvaluated) {
                case Suggestion:
                    statusView.setTextColor(ResourceUtils.getColor(TestIssueFragment.this.getContext(), R.color.guide_green));
                    break;
                case Warning:
                    statusView.setTextColor(ResourceUtils.getColor(TestIssueFragment.this.getContext(), R.color.guide_orange));
                    break;
                case Dangerous:
                    statusView.setTextColor(ResourceUtils.getColor(TestIssueFragment.this.getContext(), R.color.guide_red));
                    break;
                case Critical:
                    statusView.setTextColor(-65536);
                    break;
                default:
                    statusView.setTextColor(-16777216);
                    break;
            }

            // View holders are recycled, so each bind sets a new listener that points the row at
            // this item instead of the item that last used the holder.
            IssueItemClickListener listener = new IssueItemClickListener(this);
            issueViewHolder.itemView.setOnClickListener(listener);
        }
    }

    public TestIssueFragment() {
        this.issues = new ArrayList<>();
    }

    /**
     * Returns a Guava Lists.transform view of issues mapped through StatusMapper. The view is lazy
     * and follows the list's current order, which is why each sort passes it again to the adapter.
     */
    public final List<IssueListItem> getAdapterItems() {
        return Lists.transform(this.issues, new StatusMapper(this));
    }

    /**
     * Returns all five sort buttons to the default color, so only the button the caller highlights
     * next looks selected; it looks the buttons up through getRootView, so the page view must
     * exist.
     */
    public final void resetSortButtonColors() {
        int guideBlackColor = ResourceUtils.getColor(getContext(), R.color.guide_black);
        TextView sortNameButton = getRootView().findViewById(R.id.button_sort_name);
        sortNameButton.setTextColor(guideBlackColor);
        TextView sortCategoryButton = getRootView().findViewById(R.id.button_sort_category);
        sortCategoryButton.setTextColor(guideBlackColor);
        TextView sortQueryIdButton = getRootView().findViewById(R.id.button_sort_query_id);
        sortQueryIdButton.setTextColor(guideBlackColor);
        TextView sortStatusButton = getRootView().findViewById(R.id.button_sort_status);
        sortStatusButton.setTextColor(guideBlackColor);
        TextView sortTimeButton = getRootView().findViewById(R.id.button_sort_time);
        sortTimeButton.setTextColor(guideBlackColor);
    }

    /**
     * This page supplies an empty custom label and, below, null event parameters.
     */
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_issue_layout;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_issue_page;
    }

    /**
     * Lists the issues IntegratedIssues groups under a category and flags at most one: the first
     * in list order that is breakable (for a BreakableIssue) or has a status more serious than
     * Normal (for any other issue). For example, [non-breakable, breakable, breakable] gives flags
     * false, true, false, because the flag is already taken by the second.
     */
    public final void showIntegratedIssues(IssueCategory issueCategory) {
        // Only the first issue that is breakable or worse than Normal is flagged.
        boolean flag = false;
        ArrayList<Pair<Issue, Boolean>> arrayList = new ArrayList<>();
        HashMap<IssueCategory, List<Issue>> integrationMap = IntegratedIssues.sIntegrated;
        if (integrationMap.containsKey(issueCategory)) {
            for (Issue issue : integrationMap.get(issueCategory)) {
                if (issue instanceof BreakableIssue) {
                    if (!((BreakableIssue) issue).isBreakable()) {
                        arrayList.add(new Pair<>(issue, false));
                    } else if (flag) {
                        arrayList.add(new Pair<>(issue, false));
                    } else {
                        arrayList.add(new Pair<>(issue, true));
                        flag = true;
                    }
                } else {
                    // Issues that are not BreakableIssue are judged by getStatus compared against
                    // Normal.
                    IssueStatus status = issue.getStatus();
                    if (!status.moreSeriousThan(IssueStatus.Normal)) {
                        arrayList.add(new Pair<>(issue, false));
                    } else if (flag) {
                        arrayList.add(new Pair<>(issue, false));
                    } else {
                        arrayList.add(new Pair<>(issue, true));
                        flag = true;
                    }
                }
            }
        }

        // Each (issue, flag) pair becomes one row label through StatusSpanFormatter; the array is
        // sized to the category's list, so there is one row per issue, and no item click handler
        // is set.
        Function statusFormatter = new StatusSpanFormatter(this);
        List<CharSequence> transformedList = Lists.transform(arrayList, statusFormatter);
        CharSequence[] items = transformedList.toArray(new CharSequence[integrationMap.get(issueCategory).size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(items, null);
        builder.show();
    }

    public void onAntiVirusIntegrated() {
        showIntegratedIssues(IssueCategory.AntiVirus);
    }

    public void onBatteryOptimizeIntegrated() {
        showIntegratedIssues(IssueCategory.Battery);
    }

    /**
     * One listener serves the manual-mode switch, the five sort buttons and the six integration
     * buttons, dispatching on view id; an id not listed does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.switch_button) {
            onSwitchClicked((SwitchCompat) view);
            return;
        }
        if (view.getId() == R.id.button_sort_name) {
            sortByName((TextView) view);
            return;
        }
        if (view.getId() == R.id.button_sort_category) {
            sortByCategory((TextView) view);
            return;
        }
        if (view.getId() == R.id.button_sort_query_id) {
            sortById((TextView) view);
            return;
        }
        if (view.getId() == R.id.button_sort_time) {
            sortByTime((TextView) view);
            return;
        }
        if (view.getId() == R.id.button_sort_status) {
            sortByStatus((TextView) view);
            return;
        }
        if (view.getId() == R.id.button_anti_virus_integrated) {
            onAntiVirusIntegrated();
            return;
        }
        if (view.getId() == R.id.button_file_clean_integrated) {
            onFileCleanIntegrated();
            return;
        }
        if (view.getId() == R.id.button_memory_optimize_integrated) {
            onMemoryOptimizeIntegrated();
            return;
        }
        if (view.getId() == R.id.button_battery_optimize_integrated) {
            onBatteryOptimizeIntegrated();
            return;
        }
        if (view.getId() == R.id.button_wifi_integrated) {
            onWifiIntegrated();
            return;
        }
        if (view.getId() == R.id.button_messenger_integrated) {
            onMessengerIntegrated();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // requireNonNull makes a null root view fail here rather than at the first lookup.
        View rootView = super.onCreateView(inflater, container, bundle);
        this.recyclerView = Objects.requireNonNull(rootView)
                .findViewById(com.igaworks.ssp.R.id.recycler_view);
        this.manualModeSwitch = rootView.findViewById(R.id.switch_button);
        // Every control on the page routes to this fragment's onClick.
        this.manualModeSwitch.setOnClickListener(this);
        rootView.findViewById(R.id.button_sort_name).setOnClickListener(this);
        rootView.findViewById(R.id.button_sort_category).setOnClickListener(this);
        rootView.findViewById(R.id.button_sort_query_id).setOnClickListener(this);
        rootView.findViewById(R.id.button_sort_time).setOnClickListener(this);
        rootView.findViewById(R.id.button_sort_status).setOnClickListener(this);
        rootView.findViewById(R.id.button_anti_virus_integrated).setOnClickListener(this);
        rootView.findViewById(R.id.button_file_clean_integrated).setOnClickListener(this);
        rootView.findViewById(R.id.button_memory_optimize_integrated).setOnClickListener(this);
        rootView.findViewById(R.id.button_battery_optimize_integrated).setOnClickListener(this);
        rootView.findViewById(R.id.button_wifi_integrated).setOnClickListener(this);
        rootView.findViewById(R.id.button_messenger_integrated).setOnClickListener(this);

        // getActivity must be non-null here; the application context is used only to load the
        // divider drawable.
        Context context = getActivity().getApplicationContext();
        DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.list_divider));
        this.recyclerView.addItemDecoration(decoration);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Cleared first so that recreating the view does not add the enum values a second time.
        this.issues.clear();
        Collections.addAll(this.issues, AntiVirusDbStatus.values());
        Collections.addAll(this.issues, CleanupItem.values());
        Collections.addAll(this.issues, PreInstaller.values());
        Collections.addAll(this.issues, HealthCheckItem.values());
        Collections.addAll(this.issues, PermissionCheckItem.values());
        Collections.addAll(this.issues, ScreenCoverPermission.values());
        Collections.addAll(this.issues, BatteryUsingAppListNotReadyState.values());

        // The adapter is built from the freshly filled list, with this fragment passed as the
        // listener; the switch is then set to match the current global manual mode.
        this.adapter = new eu.davidea.flexibleadapter.FlexibleAdapter(getAdapterItems(), this);
        this.recyclerView.setAdapter(this.adapter);
        this.manualModeSwitch.setCheckedEx(CachedIssueEvaluator.isManualMode());
        // The initial order is by status; this call also highlights the status button and pushes
        // the sorted items to the adapter.
        sortByStatus((TextView) rootView.findViewById(R.id.button_sort_status));
        return rootView;
    }

    @Override
    public void onEvent(Event event) {
    }

    public void onFileCleanIntegrated() {
        showIntegratedIssues(IssueCategory.File);
    }

    public void onMemoryOptimizeIntegrated() {
        showIntegratedIssues(IssueCategory.Memory);
    }

    public void onMessengerIntegrated() {
        showIntegratedIssues(IssueCategory.Messenger);
    }

    public void onSwitchClicked(SwitchCompat switchCompat) {
        // Manual mode is global in CachedIssueEvaluator, and either toggle resets every listed
        // issue's manual status to Normal; notifyDataSetChanged then rebinds all rows so they show
        // the new state.
        CachedIssueEvaluator.setManualMode(switchCompat.isChecked());
        for (Issue issue : this.issues) {
            ((CachedIssueEvaluator) issue.getEvaluator()).setManualStatus(IssueStatus.Normal);
        }
        this.adapter.notifyDataSetChanged();
    }

    public void onWifiIntegrated() {
        showIntegratedIssues(IssueCategory.WiFi);
    }

    /**
     * Each sort method follows the same steps: sort issues in place with its comparator, reset all
     * sort button colors, highlight the tapped button green, then give the adapter a fresh view so
     * it redisplays in the new order.
     */
    public void sortByCategory(TextView textView) {
        Collections.sort(this.issues, new CategoryComparator());
        resetSortButtonColors();
        textView.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        this.adapter.updateDataSet(getAdapterItems());
    }

    /**
     * Same steps as sortByCategory, ordered by QueryIdComparator.
     */
    public void sortById(TextView textView) {
        Collections.sort(this.issues, new QueryIdComparator());
        resetSortButtonColors();
        textView.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        this.adapter.updateDataSet(getAdapterItems());
    }

    /**
     * Same steps as sortByCategory, ordered by NameComparator.
     */
    public void sortByName(TextView textView) {
        Collections.sort(this.issues, new NameComparator());
        resetSortButtonColors();
        textView.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        this.adapter.updateDataSet(getAdapterItems());
    }

    /**
     * Ordered by LastEvaluatedComparator; onCreateView also calls this for the initial order.
     */
    public void sortByStatus(TextView textView) {
        Collections.sort(this.issues, new LastEvaluatedComparator());
        resetSortButtonColors();
        textView.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        this.adapter.updateDataSet(getAdapterItems());
    }

    /**
     * Same steps as sortByCategory, ordered by LastEvaluatedTimeComparator.
     */
    public void sortByTime(TextView textView) {
        Collections.sort(this.issues, new LastEvaluatedTimeComparator());
        resetSortButtonColors();
        textView.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        this.adapter.updateDataSet(getAdapterItems());
    }
}
