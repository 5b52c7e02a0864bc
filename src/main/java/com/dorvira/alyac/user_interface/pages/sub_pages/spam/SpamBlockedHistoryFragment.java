/*
 * Lists blocked spam with one row per group of records that share a spam criterion and body, and
 * each row carries how many records it stands for. Records are loaded and grouped in onCreate,
 * turned into rows in onCreateView and reloaded on refresh events. The groupsByKey map filled
 * during grouping is read again by a row's delete action to find every stored record of its group.
 * A row opens a details page on tap and deletes its whole group once the user confirms.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import intents.ActionType;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.ParamKey;
import app.event.EventType;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import event.bus.PageFragmentType;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import app.navigation.BasePageFragment;


import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.action.BaseRequestDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util4.DateUtils2;

import app.spam2.SpamMessageRecord;
import app.spam2.SpamCriteria;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.list.item.BaseItem;
import eu.davidea.viewholders.FlexibleViewHolder;
import spamviews.SpamNumberFormatter;
import spamviews.SpamIconProvider;
import spamviews.SpamIconColorProvider;
import app.spam.BlockedHistory;
import app.spam.SpamCallChecker;
import app.notification3.PromotedIssueNotifier;
import app.dialog3.DialogType;
import app.event.ParamMap;
import app.resource.ResourceUtils;
import evaluators.SpamDetectionEvaluator;
import app.safety.AntiVirusDbStatus;
import uk.DividerItemDecoration;

public class SpamBlockedHistoryFragment extends BasePageFragment {

    @BindView(R.id.recycler_view_history)
    public RecyclerView mRecyclerView;
    /**
     * Assigned only in onCreateView and null until then, which is what reloadHistory checks.
     */
    public FlexibleAdapter<HistoryItem> adapter;
    /**
     * Each pair holds a group's representative record and its record count, in display order.
     */
    public List<Pair<SpamMessageRecord, Integer>> blockedGroups;
    /**
     * Maps each group key to all of its records and is rebuilt on each non-empty grouping. The
     * delete action reads it to remove a whole group from storage.
     */
    public Map<String, List<SpamMessageRecord>> groupsByKey = new HashMap();

    /**
     * Wraps each pair in a HistoryItem and keeps the order. Null or empty input gives an immutable
     * empty list.
     */
    public final List<HistoryItem> toHistoryItems(List<Pair<SpamMessageRecord, Integer>> blockedItems) {
        if (blockedItems == null || blockedItems.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList(blockedItems.size());
        for (Pair<SpamMessageRecord, Integer> pair : blockedItems) {
            arrayList.add(new HistoryItem(pair));
        }
        return arrayList;
    }

    /**
     * Joins the criterion's enum name and the body, so records group together only when both
     * match. For example, a criterion named A with body "hi" gives "Ahi", and a null body becomes
     * the text "null".
     */
    public final String groupKey(SpamMessageRecord record) {
        return SpamCriteria.from(record.spamType).name() + record.body;
    }

    // Groups blocked items by spam type and body, newest first.
    public final List<Pair<SpamMessageRecord, Integer>> groupBlockedItems(List<SpamMessageRecord> blockedItems) {
        if (blockedItems == null || blockedItems.isEmpty()) {
            return Collections.emptyList();
        }
        this.groupsByKey.clear();
        for (SpamMessageRecord blockedItem : blockedItems) {
            String groupKey = groupKey(blockedItem);
            if (this.groupsByKey.containsKey(groupKey)) {
                this.groupsByKey.get(groupKey).add(blockedItem);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(blockedItem);
                this.groupsByKey.put(groupKey, arrayList);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Map.Entry<String, List<SpamMessageRecord>> entry : this.groupsByKey.entrySet()) {
            List<SpamMessageRecord> value = entry.getValue();
            // The group's first record in input order represents it and the list size is the
            // count, so three records with one key give (first record, 3).
            arrayList2.add(Pair.create(value.get(0), Integer.valueOf(value.size())));
        }
        Collections.sort(arrayList2, new Comparator<Pair<SpamMessageRecord, Integer>>() {
            @Override
            public int compare(Pair<SpamMessageRecord, Integer> o1, Pair<SpamMessageRecord, Integer> o2) {
                // Negating Long.compare sorts by the representative's date, descending. With dates
                // 100 and 200 the result is -1, negated to 1, so the row dated 200 comes first.
                return Long.compare(o1.first.date, o2.first.date) * -1;
            }
        });
        return arrayList2;
    }

    /**
     * Does nothing until the fragment is attached and onCreateView has built the adapter, since
     * both the empty view and the adapter belong to the view.
     */
    public final void reloadHistory() {
        if (isAdded() && this.adapter != null) {
            this.blockedGroups = groupBlockedItems(BlockedHistory.loadBlockedItems(EnumSet.allOf(SpamCriteria.class)));
            showEmptyView(this.blockedGroups.isEmpty());
            // The adapter gets new HistoryItem objects on each reload, and the delete action later
            // finds its row among them by reference.
            this.adapter.updateDataSet(toHistoryItems(this.blockedGroups));
            PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.SPAM_BLOCKED);
        }
    }

    @Override
    public int getTitleStringId() {
        return R.string.tab_title_spam_blocked_history;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration under this page type is undone in onDestroy, so the two calls must stay
        // paired.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.SpamBlockedHistoryFragment, this);
        // Grouping runs before any view exists, so onCreateView can decide the empty view and
        // build the adapter from blockedGroups.
        this.blockedGroups = groupBlockedItems(BlockedHistory.loadBlockedItems(EnumSet.allOf(SpamCriteria.class)));
        // Only when history exists does it reset the spam-detected evaluator and invalidate
        // SpamCallChecker's count.
        if (!this.blockedGroups.isEmpty()) {
            ((SpamDetectionEvaluator) AntiVirusDbStatus.SpamDetected.getEvaluator()).reset(getContext().getApplicationContext());
            SpamCallChecker.INSTANCE.invalidateCount();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_spam_blocked_history;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class returns no view, binding and adapter setup are skipped, so adapter
        // stays null and reloadHistory stays a no-op.
        if (root == null) {
            return null;
        }
        ButterKnife.bind(this, root);
        setEmptyView(getString(R.string.spam_block_label_empty_spam_block_history), getString(R.string.spam_block_label_empty_spam_block_history2), null, null);
        showEmptyView(this.blockedGroups.isEmpty());
        this.mRecyclerView.addItemDecoration(new DividerItemDecoration(ResourceUtils.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new FlexibleAdapter<>(toHistoryItems(this.blockedGroups), this);
        this.mRecyclerView.setAdapter(this.adapter);
        return root;
    }

    @Override
    public void onDestroy() {
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.SpamBlockedHistoryFragment, this);
        super.onDestroy();
    }

    /**
     * POSTING mode runs the reload on whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRefreshEvent(EventTaxiHub.FastRefreshEvent event) {
        reloadHistory();
    }

    @Override
    public void onEvent(Event event) {
        if (event.type == EventType.RefreshPageFragment) {
            reloadHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * As an inner class, each row holds its fragment and reaches the fragment's adapter, groups
     * and map when it is deleted.
     */
    public class HistoryItem extends BaseItem<HistoryItem.ViewHolder> {
        public final Pair<SpamMessageRecord, Integer> entry;
        public View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Describes a remove-or-cancel dialog with a custom message and a delete label on
                // the positive button.
                ParamMap builder = new ParamMap(getClass());
                builder.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
                builder.put(ParamKey.CustomDialogMessage, SpamBlockedHistoryFragment.this.getContext().getString(R.string.spam_dialog_label_remove_blocked_history));
                builder.put(ParamKey.CustomDialogPositiveButton, SpamBlockedHistoryFragment.this.getString(R.string.label_delete));
                new BaseRequestDialog() {
                    @Override
                    public void onClickPositiveButton(Event event) {
                        // On confirm, deletes every stored record under this row's group key via
                        // groupsByKey, then drops the pair from blockedGroups by Pair equality.
                        super.onClickPositiveButton(event);
                        Pair<SpamMessageRecord, Integer> entry = HistoryItem.this.entry;
                        BlockedHistory.deleteBlockedItems(HistoryItem.this.outerFragment().groupsByKey.get(HistoryItem.this.outerFragment().groupKey(entry.first)));
                        HistoryItem.this.outerFragment().blockedGroups.remove(entry);
                        // Finds this exact row object among the adapter's items, removes only that
                        // position and stops at the first match.
                        for (int i = 0; i < HistoryItem.this.outerFragment().adapter.getItemCount(); i++) {
                            if (HistoryItem.this.outerFragment().adapter.getItem(i) == HistoryItem.this) {
                                HistoryItem.this.outerFragment().adapter.removeItem(i);
                                break;
                            }
                        }
                        // The empty view appears once the last group is removed.
                        SpamBlockedHistoryFragment.this.showEmptyView(HistoryItem.this.outerFragment().blockedGroups.isEmpty());
                    }
                }.startAction(new Event(EventType.OnBtnClicked, builder));
            }
        };
        public View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParamMap builder = new ParamMap(getClass());
                Bundle extra = new Bundle();
                // The details page gets the representative record's spam type, body and phone
                // number under these keys.
                extra.putInt("EXTRA_TYPE", HistoryItem.this.entry.first.spamType);
                extra.putString("EXTRA_CAUSE", HistoryItem.this.entry.first.body);
                extra.putString("EXTRA_PHONE_NUMBER", HistoryItem.this.entry.first.phoneNumber);
                builder.put(ParamKey.IntentExtra, extra);
                ActionType.ShowSpamBlockedHistoryDetailsPage.getItem().startAction(new Event(EventType.OnBtnClicked, builder));
            }
        };

        public HistoryItem(Pair<SpamMessageRecord, Integer> entry2) {
            super(String.valueOf(entry2.first.date));
            this.entry = entry2;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_spam_blocked;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            // Listeners are set again on every bind because holders are reused for different rows.
            holder.itemView.setOnClickListener(this.onItemClickListener);
            holder.deleteIcon.setOnClickListener(this.onDeleteClickListener);
            holder.icon.setImageDrawable(new SpamIconProvider(this.entry.first.phoneNumber).get(SpamBlockedHistoryFragment.this.getContext(), SpamCriteria.from(this.entry.first.spamType)));
            int color = new SpamIconColorProvider().get(SpamBlockedHistoryFragment.this.getContext(), SpamCriteria.from(this.entry.first.spamType));
            // A color of -1 from the provider removes the icon background, and any other value is
            // applied with setColor.
            if (color == -1) {
                holder.icon.setBackground(null);
            } else {
                holder.icon.setColor(color);
            }
            holder.number.setText(new SpamNumberFormatter(this.entry.first.body).get(SpamBlockedHistoryFragment.this.getContext(), SpamCriteria.from(this.entry.first.spamType)));
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the new marker hides but keeps its
            // space once the record is user-confirmed.
            holder.newMarker.setVisibility(this.entry.first.userConfirmed ? 4 : 0);
            String dateText = DateUtils2.getBestDateTimePatten(this.entry.first.date, "yyyy.MM.dd aa hh:mm");
            // A count above 1 appends a plural count text after the date, so a group of 3 shows
            // the date plus the quantity string for 3. A single record shows only the date.
            if (this.entry.second.intValue() > 1) {
                dateText = SpamBlockedHistoryFragment.this.getString(R.string.common_two_text_with_comma, dateText, ResourceUtils.getQuantityString(SpamBlockedHistoryFragment.this.getContext(), R.plurals.spam_blocked_count_info, this.entry.second.intValue()));
            }
            holder.date.setText(dateText);
        }

        final SpamBlockedHistoryFragment outerFragment() {
            return SpamBlockedHistoryFragment.this;
        }

        public class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.text_view_date)
            public TextView date;
            @BindView(R.id.image_view_delete)
            public View deleteIcon;
            @BindView(R.id.image_view_icon)
            public ShapedBackgroundIconView icon;
            @BindView(R.id.image_view_new_marker)
            public View newMarker;
            @BindView(R.id.text_view_number)
            public TextView number;

            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                // Binds the row's child views into the fields above as soon as the holder is
                // created.
                ButterKnife.bind(this, this.itemView);
            }
        }
    }
}
