/*
 * Debug screen that lists, for every constant of seven issue enums, each query id ZenbeToManager
 * knows and renders the stored issue strings for it. onCreateView collects the pairs, sorts them
 * by query id and maps them into IssuePairItem rows. Three label taps switch contentType, which
 * every row reads while binding, and then redraw the list. Refresh redraws with current strings.
 * Update starts UpdateService with a ZenbeToDbUpdater registered under the issue-string action.
 * Rows highlight suspicious text in red.
 */
package app.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.update.update_local.UpdateService;
import com.google.common.collect.Lists;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.cleaner.item.BaseCard;
import healthcheck.HealthCheckItem;
import healthcheck.PreInstaller;
import app.dbupdate.ZenbeToDbUpdater;
import uk.DividerItemDecoration;
import app.model.HtmlUtils;
import safety.issue.Issue;
import app.zenbeto.ZenbeToManager;
import app.zenbeto.ZenbeToModel;
import app.list.item.BaseItem;
import app.navigation.BasePageFragment;
import permissions.PermissionCheckItem;
import app.prefs.CommonPreferences;
import app.resource.ResourceUtils;
import app.safety.AntiVirusDbStatus;
import app.safety.CleanupItem;
import app.safety.status.BatteryUsingAppListNotReadyState;
import app.safety.status.ScreenCoverPermission;
import app.util4.StringUtils;

public class ZenbeToTestFragment extends BasePageFragment implements View.OnClickListener {

    /**
     * Created in onCreateView; the tab and refresh handlers call notifyDataSetChanged on it, so
     * they must not run before then.
     */
    public eu.davidea.flexibleadapter.FlexibleAdapter adapter;
    /**
     * Selects which part of each issue string the rows render. It is shared by all rows and read
     * at bind time, so changing it and notifying the adapter re-renders every row.
     */
    public BaseCard.CardConfig contentType = BaseCard.CardConfig.PrimaryPageUpperContents;
    public RecyclerView recyclerView;
    /**
     * The (issue, query id) pairs behind the adapter, rebuilt on each onCreateView and kept sorted
     * by query id.
     */
    public final ArrayList<Pair<Issue, String>> pairs = new ArrayList<>();

    private void resetTextColors() {
        // Sets all three tab labels back to black so that only the newly chosen one ends up green.
        int color = ResourceUtils.getColor(getContext(), R.color.guide_black);

        ((TextView) getRootView().findViewById(R.id.primary_main)).setTextColor(color);
        ((TextView) getRootView().findViewById(R.id.semi_finish)).setTextColor(color);
        ((TextView) getRootView().findViewById(R.id.notification)).setTextColor(color);
    }

    @Override
    public String getCustomLabel(Event paramEvent, Annotation paramAnnotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_issue_string_layout;
    }

    @Override
    public Bundle getParameter(Event paramEvent, Annotation paramAnnotation) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_issue_string_page;
    }

    @Override
    public void onClick(View paramView) {
        if (paramView.getId() == R.id.refresh_button) {
            onRefresh();
            return;
        }

        if (paramView.getId() == R.id.update_button) {
            onUpdate();
            return;
        }

        if (paramView.getId() == R.id.primary_main) {
            onPrimaryMain((TextView) paramView);
            return;
        }

        if (paramView.getId() == R.id.semi_finish) {
            onSemiFinish((TextView) paramView);
            return;
        }

        if (paramView.getId() == R.id.notification) {
            onNotification((TextView) paramView);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Objects.requireNonNull(view);
        recyclerView = view.findViewById(com.igaworks.ssp.R.id.recycler_view);
        view.findViewById(R.id.refresh_button).setOnClickListener(this);
        view.findViewById(R.id.update_button).setOnClickListener(this);
        view.findViewById(R.id.primary_main).setOnClickListener(this);
        view.findViewById(R.id.semi_finish).setOnClickListener(this);
        view.findViewById(R.id.notification).setOnClickListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        // Row updates do not change the RecyclerView's own size, which lets it skip relayout of
        // the list container.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Gathers every constant of the seven issue enums; each enum must implement Issue for the
        // list to accept it.
        ArrayList<Issue> list = new ArrayList<Issue>();
        Collections.addAll(list, AntiVirusDbStatus.values());
        Collections.addAll(list, CleanupItem.values());
        Collections.addAll(list, PreInstaller.values());
        Collections.addAll(list, HealthCheckItem.values());
        Collections.addAll(list, PermissionCheckItem.values());
        Collections.addAll(list, ScreenCoverPermission.values());
        Collections.addAll(list, BatteryUsingAppListNotReadyState.values());
        // Cleared first because the list outlives the view, and a recreated view would otherwise
        // append duplicate rows.
        pairs.clear();
        for (Issue issue : list) {
            // Each query id gives its own row: an issue with ids A and B becomes two rows, and one
            // with no ids adds none.
            List<String> ids = ZenbeToManager.INSTANCE.getAllQueryIds(issue);
            if (ids.isEmpty()) {
                continue;
            }
            for (String id : ids) {
                pairs.add(new Pair<Issue, String>(issue, id));
            }
        }
        // Rows appear in query id order, not enum order, so ids that share a prefix sit together.
        Collections.sort(pairs, new PairSecondComparator());
        // Lists.transform gives a lazily mapped view in which each pair becomes an IssuePairItem
        // through IssueItemMapper; the fragment is also passed to the adapter as its listener.
        eu.davidea.flexibleadapter.FlexibleAdapter adapter = new eu.davidea.flexibleadapter.FlexibleAdapter(Lists.transform(pairs, new IssueItemMapper(this)), this);
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // Starts on the primary tab: sets contentType to it and highlights its label, which needs
        // the adapter assigned just above.
        onPrimaryMain((TextView) getRootView().findViewById(R.id.primary_main));
        return view;
    }

    @Override
    public void onEvent(Event paramEvent) {
    }

    /**
     * The three tab handlers follow one order: set contentType, reset the labels, colour the
     * tapped label green, then redraw so rows bind with the new type.
     */
    public void onNotification(TextView paramTextView) {
        contentType = BaseCard.CardConfig.NotificationContents;
        resetTextColors();
        paramTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        adapter.notifyDataSetChanged();
    }

    public void onPrimaryMain(TextView paramTextView) {
        contentType = BaseCard.CardConfig.PrimaryPageUpperContents;
        resetTextColors();
        paramTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        adapter.notifyDataSetChanged();
    }

    public void onRefresh() {
        // Rebinding queries ZenbeToManager again, so text changed by a DB update shows without
        // rebuilding the list.
        adapter.notifyDataSetChanged();
    }

    public void onSemiFinish(TextView paramTextView) {
        contentType = BaseCard.CardConfig.ProgressPageSemiFinishCardContents;
        resetTextColors();
        paramTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
        adapter.notifyDataSetChanged();
    }

    public void onUpdate() {
        // The same action string is both the updater's map key and the intent action, so the two
        // must be changed together.
        UpdateService.addUpdateServiceMap("ACTION_UPDATE_ISSUE_STRING_DB", new ZenbeToDbUpdater(getContext()));
        Intent intent = new Intent(getContext(), UpdateService.class);
        intent.setAction("ACTION_UPDATE_ISSUE_STRING_DB");
        // Whether mobile data may be used comes from the user's 3G preference.
        intent.putExtra("EXTRA_USE_MOBILE_DATA", CommonPreferences.INSTANCE.getUse3g());
        getContext().startService(intent);
    }

    /**
     * Row for one (issue, query id) pair. It is an inner class so that binding can read the
     * fragment's current contentType and context. The issue's enum constant name goes to
     * BaseItem's constructor, so the Issue must be an Enum or the cast fails.
     */
    public class IssuePairItem extends BaseItem<IssuePairItem.IssueViewHolder> {

        private final Issue issue;
        private final String queryId;

        public IssuePairItem(Pair<Issue, String> pair) {
            super(((Enum) pair.first).name());
            issue = pair.first;
            queryId = pair.second;
        }

        /**
         * Queries the string model for the id and category, takes the part selected by
         * contentType, and runs it through parseString with this row's issue. The result is
         * rendered as HTML when StringUtils detects markup; a missing part yields an empty string.
         */
        private CharSequence getText(Context context, String str, BaseCard.CardConfig contentType, ZenbeToModel.ZenbeToCategory category) {
            ZenbeToModel rawString = ZenbeToManager.INSTANCE.queryZenbeTo(str, category);
            String extractedString = contentType.getParsingSourceFrom(rawString);
            String charSequence = extractedString == null ? "" : ZenbeToManager.INSTANCE.parseString(context, issue, extractedString);
            return StringUtils.isHtml(charSequence) ? HtmlUtils.fromHtml(charSequence) : charSequence;
        }

        // A stray "ㅋ" in the rendered text hints at a broken issue string.
        private void validate(final TextView textView) {
            // A match turns the text red and shows a long toast. Otherwise the normal summary
            // colour is set, which also clears red left on a recycled view from an earlier row.
            if (textView.getText().toString().contains("ㅋ")) {
                textView.setTextColor(ResourceUtils.getColor(ZenbeToTestFragment.this.getContext(), R.color.guide_red));
                Toast.makeText(ZenbeToTestFragment.this.getContext(), "문구 오류가 있을 지도 모름. 확인필요.", Toast.LENGTH_LONG).show();
            } else {
                textView.setTextColor(ResourceUtils.getColor(ZenbeToTestFragment.this.getContext(), R.color.default_card_summary_text));
            }
        }

        public Issue getIssue() {
            return issue;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.test_issue_string_item;
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter updater, IssueViewHolder holder, int position, List payloads) {
            // Example: query id Q1 with issue constant SOME_ITEM is shown as "Q1 - SOME_ITEM".
            holder.nameView.setText(queryId + " - " + ((Enum) issue).name());
            // Title, status, summary and button text are each fetched and checked in turn, so one
            // row can raise up to four toasts.
            CharSequence text = getText(ZenbeToTestFragment.this.getContext(), queryId, contentType, ZenbeToModel.ZenbeToCategory.Title);
            TextView tx = holder.titleView;
            tx.setText(text);
            validate(tx);

            text = getText(ZenbeToTestFragment.this.getContext(), queryId, contentType, ZenbeToModel.ZenbeToCategory.Status);
            tx = holder.statusView;
            tx.setText(text);
            validate(tx);

            text = getText(ZenbeToTestFragment.this.getContext(), queryId, contentType, ZenbeToModel.ZenbeToCategory.Summary);
            tx = holder.summaryView;
            tx.setText(text);
            validate(tx);

            text = getText(ZenbeToTestFragment.this.getContext(), queryId, contentType, ZenbeToModel.ZenbeToCategory.Button);
            holder.buttonView.setText(text);
            validate(holder.buttonView);
        }

        @Override
        public IssueViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            return new IssueViewHolder(view, adapter);
        }

        /**
         * Holds the five text views, looked up once per inflated row and reused on each bind.
         */
        public class IssueViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

            public final TextView nameView;
            public final TextView buttonView;
            public final TextView statusView;
            public final TextView summaryView;
            public final TextView titleView;

            public IssueViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
                super(view, adapter);
                nameView = view.findViewById(R.id.name);
                titleView = view.findViewById(com.bytedance.R.id.title);
                statusView = view.findViewById(R.id.status);
                summaryView = view.findViewById(R.id.summary);
                buttonView = view.findViewById(R.id.button);
            }
        }
    }
}
