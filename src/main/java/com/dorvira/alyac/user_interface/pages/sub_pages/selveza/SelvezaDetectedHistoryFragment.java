/*
 * Shows stored detected-message records as a day-grouped list that can be narrowed to danger or
 * doubt levels, and lets each row request analysis, open details or delete the record. Records are
 * loaded from CallHistoryDb in onCreate and reloaded on a refresh event or after a delete.
 * applyFilter then derives filteredItems and pushes a new display list to the adapter, and
 * refreshUi syncs visibility, the summary count and the filter checks. buildDisplayList
 * interleaves date-header items with record items, and each record holder keeps its bound model so
 * its click handlers know which record to act on.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.DateUtils2;
import app.util4.LocaleUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.safety.AntiVirusDbStatus;

import intents.ActionType;
import uk.SectionDividerDecoration;

import app.dialog3.DialogType;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.BaseItem;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.alrito.DetectedModel;

import phone.PhoneFormatter;

import app.history.CallHistoryDb;

import app.resource.ResourceUtils;

import safety.issue.Resettable;

import app.dialog.action.BaseRequestDialog;

/**
 * Page listing detected selveza messages under per-day date headers, with a Total, Danger or
 * Doubt filter. allItems holds every loaded record. filteredItems is the shown subset, and in
 * Total mode it is the same list object as allItems.
 */
public class SelvezaDetectedHistoryFragment extends BasePageFragment {

    /**
     * Records in the order CallHistoryDb returns them; headers are merged only for records that
     * sit next to each other in this order.
     */
    public List<DetectedModel> allItems;
    public List<DetectedModel> filteredItems;
    /**
     * Created in onCreateView and null until then, which onEvent and removeHistoryItem check
     * before reloading.
     */
    public FlexibleAdapter adapter;

    /**
     * Filter bar and summary row; hidden only when there are no records at all.
     */
    @BindView(R.id.linear_layout_header)
    View mHeader;

    @BindView(R.id.checkable_text_view_total)
    CheckableTextView mCheckableTextViewTotal;

    /**
     * The 'first' and 'second' checkable views serve as the Danger and Doubt filters; onCreateView
     * sets their labels.
     */
    @BindView(R.id.checkable_text_view_first)
    CheckableTextView mCheckableTextViewDanger;

    @BindView(R.id.checkable_text_view_second)
    CheckableTextView mCheckableTextViewDoubt;

    @BindView(R.id.text_view_total_count_info)
    TextView mTextViewSummary;

    @BindView(R.id.recycler_view_history)
    RecyclerView mRecyclerView;

    @BindView(R.id.relative_layout_notify)
    RelativeLayout mNotifyView;

    /**
     * Lives on the fragment rather than the view, so the chosen filter survives view re-creation.
     */
    public FilterMode filterMode;

    public enum FilterMode {
        Total,
        Danger,
        Doubt,
    }

    public SelvezaDetectedHistoryFragment() {
        // Starting in Total matches onCreate, where filteredItems and allItems begin as the same
        // list.
        this.filterMode = FilterMode.Total;
    }

    @Override
    public int getTitleStringId() {
        return R.string.tab_title_selveza_detected_history;
    }

    @Override
    public final void setEmptyVisible(boolean isEmpty) {
        // All three modes take the same branch and show the same empty guide before the base class
        // toggles the empty state.
        if (isEmpty) {
            switch (filterMode) {
                case Total:
                case Doubt:
                case Danger:
                    showEmptyGuide("", "", "");
                    break;
                default:
                    break;
            }
        }
        super.setEmptyVisible(isEmpty);
    }

    /**
     * Turns records into adapter items: a SelvezaDetectedDateItem whenever the formatted day
     * differs from the previous record's, then one SelvezaDetectedItem per record. Example:
     * records on Mon, Mon, Tue give [Mon header, item, item, Tue header, item]; Mon, Tue, Mon give
     * three headers, because only neighbours are compared.
     */
    public final List buildDisplayList(List<DetectedModel> modelList) {
        if (modelList == null || modelList.isEmpty()) {
            // Null or empty input gives an immutable empty list, so the adapter shows nothing.
            return Collections.emptyList();
        }

        String prevDateHeaderString = "";
        String currentDateHeaderString;
        List<Object> displayItems = new ArrayList<>();
        for (DetectedModel model : modelList) {
            // Grouping compares these formatted day strings, ignoring case, rather than the raw
            // times.
            currentDateHeaderString = DateUtils2.getBestDateTimePatten(model.time, "yyyy.MM.dd EEEE");
            // A date header goes before the first item of each new day
            if (!currentDateHeaderString.equalsIgnoreCase(prevDateHeaderString)) {
                displayItems.add(new SelvezaDetectedDateItem(currentDateHeaderString));
            }
            displayItems.add(new SelvezaDetectedItem(model));
            // Updated even when no header was added, so the next record is compared with its
            // immediate predecessor.
            prevDateHeaderString = currentDateHeaderString;
        }
        return displayItems;
    }

    /**
     * Kept on the fragment so a closed notice card stays closed when onCreateView runs again.
     */
    public int notifyVisibility = View.VISIBLE;

    @OnClick(R.id.image_view_close)
    public void onNotifyCardClose() {
        notifyVisibility = View.GONE;
        mNotifyView.setVisibility(notifyVisibility);
    }

    public final void refreshUi() {
        // Skipped while detached, since getString needs an attached fragment.
        if (!isAdded()) {
            return;
        }

        boolean isListEmpty = filteredItems == null || filteredItems.isEmpty();
        // List visibility follows the filtered list, but the header follows all records, so the
        // filter buttons stay reachable when a filter matches nothing.
        mRecyclerView.setVisibility(isListEmpty ? View.GONE : View.VISIBLE);
        mHeader.setVisibility(allItems.isEmpty() ? View.GONE : View.VISIBLE);

        String filterModeString = "";
        switch (filterMode) {
            case Total:
                filterModeString = getString(R.string.selveza_mode_all);
                break;
            case Danger:
                filterModeString = getString(R.string.selveza_header_mode_danger);
                break;
            case Doubt:
                filterModeString = getString(R.string.selveza_header_mode_doubt);
                break;
        }
        // The count is the filtered size formatted for the default locale; for example, 1234
        // records show as 1,234 under a US locale.
        mTextViewSummary.setText(getString(R.string.selveza_header_total_count, filterModeString, NumberFormat.getInstance().format(filteredItems.size())));

        updateFilterCheckState(filterMode);
        setEmptyVisible(isListEmpty);
    }

    /**
     * Exactly one of the three views ends up checked: the one matching newMode.
     */
    public final void updateFilterCheckState(FilterMode newMode) {
        mCheckableTextViewTotal.setChecked(FilterMode.Total == newMode);
        mCheckableTextViewDanger.setChecked(FilterMode.Danger == newMode);
        mCheckableTextViewDoubt.setChecked(FilterMode.Doubt == newMode);
    }

    /**
     * Rebuilds filteredItems from allItems for the current mode and pushes the new display list to
     * the adapter. Level 2 counts as Danger and level 1 as Doubt; any other level appears only
     * under Total. Does nothing when allItems is null.
     */
    public final void applyFilter() {
        if (allItems == null) {
            return;
        }

        switch (filterMode) {
            case Total:
                // This shares the list object, so removals from allItems also show up here while
                // in Total.
                filteredItems = allItems;
                break;

            case Danger:
                filteredItems = new ArrayList<>();
                for (DetectedModel item : allItems) {
                    if (item.level == 2) {
                        filteredItems.add(item);
                    }
                }
                break;

            case Doubt:
                filteredItems = new ArrayList<>();
                for (DetectedModel item : allItems) {
                    if (item.level == 1) {
                        filteredItems.add(item);
                    }
                }
                break;
        }

        // The whole display list, headers included, is rebuilt and handed to the adapter on each
        // call.
        adapter.updateDataSet(buildDisplayList(filteredItems), false);
    }

    @OnClick({R.id.checkable_text_view_total, R.id.checkable_text_view_first, R.id.checkable_text_view_second})
    public void onCheckAbleClick(View view) {
        // The ids of the three filter views map to the three modes; any other id leaves the mode
        // unchanged.
        switch (view.getId()) {
            case R.id.checkable_text_view_total:
                filterMode = FilterMode.Total;
                break;
            case R.id.checkable_text_view_first:
                filterMode = FilterMode.Danger;
                break;
            case R.id.checkable_text_view_second:
                filterMode = FilterMode.Doubt;
                break;
        }

        // Order matters: applyFilter must rebuild filteredItems before refreshUi reads its size
        // and emptiness.
        updateFilterCheckState(filterMode);
        applyFilter();
        refreshUi();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; a null root means there is nothing to bind.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (root == null) {
            return null;
        }
        // Binding must come before any access to the @BindView fields below.
        ButterKnife.bind(this, root);
        showEmptyGuide("", "", "");

        // Adds a spacing divider between entries; setHasFixedSize tells RecyclerView that adapter
        // changes do not alter its own size.
        mRecyclerView.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider_space_6)));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCheckableTextViewDanger.setText(getString(R.string.selveza_mode_danger));
        mCheckableTextViewDoubt.setText(getString(R.string.selveza_mode_doubt));
        // Opening the page with at least one record resets the selveza-detected evaluator.
        if (!allItems.isEmpty()) {
            ((Resettable) AntiVirusDbStatus.NotiSelvezaDetected.getEvaluator()).reset(getContext().getApplicationContext());
        }
        // The first display list comes from filteredItems as left by onCreate or by the last
        // applyFilter; the lifecycle runs onCreate before onCreateView.
        adapter = new FlexibleAdapter(buildDisplayList(filteredItems), this);
        mRecyclerView.setAdapter(adapter);
        refreshUi();
        // Restores a notice card that was closed earlier in this fragment instance.
        mNotifyView.setVisibility(notifyVisibility);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at one list at first, matching the default Total mode.
        allItems = filteredItems = CallHistoryDb.loadAllDetectedItem();
    }

    @Override
    public void onEvent(Event event) {
        // Events that arrive while the fragment is detached are dropped.
        if (!isAdded()) return;
        switch (event.type) {
            case RefreshPageFragment:
                // adapter is null until onCreateView has run, so a refresh before then is ignored.
                if (isAdded() && adapter != null) {
                    // Reloads from the database, then refilters and refreshes in the same order as
                    // a filter click.
                    allItems = CallHistoryDb.loadAllDetectedItem();
                    applyFilter();
                    refreshUi();
                }
                break;
        }
    }

    /**
     * Adapter item for one record; it is an inner class so it can reach the fragment's context,
     * lists and adapter.
     */
    public class SelvezaDetectedItem extends BaseItem {
        private DetectedModel model;

        public SelvezaDetectedItem(DetectedModel model) {
            // The item id is the record id as text.
            super(String.valueOf(model.id));
            this.model = model;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_selveza_detected_detail;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            // Narrows the holder type and forwards to the typed overload below.
            bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
        }

        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {

            // Stored so the click handlers act on the record currently shown, since holders are
            // reused across rows.
            holder.boundModel = model;

            // The level picks the icon background, the icon and the number color: 0 is safe, 1 is
            // doubt, and 2 is danger with a red number.
            switch (model.level) {
                case 0:
                    holder.icon.setColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
                    holder.icon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_safe));
                    holder.number.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_black));
                    break;
                case 1:
                    holder.icon.setColor(ResourceUtils.getColor(getContext(), R.color.selveza_doubt_background));
                    holder.icon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_warning_s));
                    holder.number.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_black));
                    break;
                case 2:
                    holder.icon.setColor(ResourceUtils.getColor(getContext(), R.color.selveza_danger));
                    holder.icon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_danger_s));
                    holder.number.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_red));
                    break;
            }
            holder.number.setText(PhoneFormatter.formatForUI(model.phoneNumber, getContext()));
            holder.time.setText(DateUtils2.getBestDateTimePatten(model.time, "aa hh:mm"));
            holder.content.setText(model.content);
            // Reset on every bind because a reused holder may still show the done icon from a
            // succeeded record.
            holder.doneIcon.setVisibility(View.GONE);
            // The analysis area has three outcomes. It offers analysis when isAnalysisAble holds;
            // otherwise, if a report id exists, it shows progress, failure or success (success
            // adds the done icon); otherwise the area and its separator are hidden. Example: an
            // unreported level-1 record under a Korean locale shows the 'go' label even if
            // reportId is set, because that check comes first.
            if (isAnalysisAble()) {
                holder.vertical.setVisibility(View.VISIBLE);
                holder.analysisContainer.setVisibility(View.VISIBLE);
                holder.analysis.setText(R.string.selveza_analysis_go);
                holder.analysis.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));

            } else if (isRequestedAnalysis()) {
                holder.vertical.setVisibility(View.VISIBLE);
                holder.analysisContainer.setVisibility(View.VISIBLE);
                if (model.isAnalysisProgressing()) {
                    holder.analysis.setText(R.string.selveza_analysis_progress);
                    holder.analysis.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
                } else if (model.isAnalysisFail()) {
                    holder.analysis.setText(R.string.selveza_analysis_fail);
                    holder.analysis.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
                } else {
                    holder.analysis.setText(R.string.selveza_analysis_success);
                    holder.analysis.setTextColor(ResourceUtils.getColor(getContext(), R.color.selveza_analysis_button));
                    holder.doneIcon.setVisibility(View.VISIBLE);
                }
            } else {
                holder.vertical.setVisibility(View.GONE);
                holder.analysisContainer.setVisibility(View.GONE);
            }
        }

        /**
         * True only for doubt-level records (level 1), only under a Korean locale, and only before
         * a report has been sent.
         */
        private boolean isAnalysisAble() {
            return LocaleUtils.isKorea() && model.level == 1 && !model.isSendReport();
        }

        private boolean isRequestedAnalysis() {
            // A positive reportId marks that analysis was requested; zero or a negative value
            // means it was not.
            return model.reportId > 0;
        }

        /**
         * Row views are bound by ButterKnife.bind in the constructor; the click handlers read
         * boundModel.
         */
        public class ViewHolder extends FlexibleViewHolder {

            public DetectedModel boundModel;

            @BindView(R.id.image_view_icon)
            ShapedBackgroundIconView icon;

            @BindView(R.id.text_view_phone_number)
            TextView number;

            @BindView(R.id.text_view_content)
            TextView content;

            @BindView(R.id.text_view_vertical_bar)
            TextView vertical;

            @BindView(R.id.text_view_time)
            TextView time;

            @BindView(R.id.linear_layout_analysis)
            LinearLayout analysisContainer;

            @BindView(R.id.button_analysis)
            ButtonTypefaceTextView analysis;

            @BindView(R.id.image_view_done)
            ImageView doneIcon;

            @BindView(R.id.image_view_delete)
            ImageView delete;

            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Starts the send-report dialog action with the record's database id and the analysis
             * flag set.
             */
            public final void showAnalysisRequestDialog(long dbId) {
                ParamMap eventParams = new ParamMap(getClass());
                eventParams.put(ParamKey.DialogInfoDBID, dbId);
                eventParams.put(ParamKey.IsSelvezaAnalysis, true);
                ActionType.ShowSelvezaSendReportDialog.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
            }

            /**
             * Shows a title-less message dialog with the given text in the current activity.
             */
            public static void showMessageDialog(String message) {

                ParamMap dialogParam = new ParamMap();
                dialogParam.put(ParamKey.DialogId, DialogType.MESSAGE_DIALOG_WITHOUT_TITLE);
                dialogParam.put(ParamKey.CustomDialogMessage, message);
                dialogParam.put(ParamKey.DialogShowInCurrentActivity, true);

                Event resultEvent = new Event(EventType.OnBtnClicked, dialogParam);

                BaseRequestDialog action = new BaseRequestDialog();
                action.startAction(resultEvent);
            }

            @OnClick(R.id.linear_layout_analysis)
            public void onClickAnalysisButton(View view) {
                // reportStatus 0 means no report exists yet, so this asks to request analysis;
                // other statuses show a dialog for progress, failure or success.
                if (boundModel.reportStatus == 0){
                    showAnalysisRequestDialog(boundModel.id);
                } else {
                    if (boundModel.isAnalysisProgressing()){
                        showMessageDialog(fragment().getString(R.string.selveza_dialog_analysis_waiting_message));
                    } else if (boundModel.isAnalysisFail()){
                        // On failure the dialog offers OK or retry; the dialog action is a
                        // MessengerType built with this holder.
                        ParamMap dialogParam = new ParamMap();
                        dialogParam.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
                        dialogParam.put(ParamKey.CustomDialogMessage, fragment().getString(R.string.selveza_dialog_analysis_fail_message));
                        dialogParam.put(ParamKey.CustomDialogNegativeButton, fragment().getString(R.string.label_ok));
                        dialogParam.put(ParamKey.CustomDialogPositiveButton, fragment().getString(R.string.selveza_dialog_analysis_retry_button));

                        Event resultEvent = new Event(EventType.OnBtnClicked, dialogParam);

                        BaseRequestDialog action = new MessengerType(this);
                        action.startAction(resultEvent);

                    } else if (boundModel.isAnalysisSuccess()) {
                        // A succeeded record at level 0 gets the safe message; any other level
                        // gets the danger message.
                        showMessageDialog(fragment().getString(boundModel.level == 0 ? R.string.selveza_dialog_analysis_safe_message : R.string.selveza_dialog_analysis_danger_message));
                    }
                }
            }

            @OnClick(R.id.button_detail)
            public void onClickDetailButton(View view) {
                Bundle extra = new Bundle();
                // Passes only the record id to the details page, as a long extra.
                extra.putLong("EXTRA_SELVEZA_MODEL_ID", boundModel.id);
                ParamMap params = new ParamMap(getClass());
                params.put(ParamKey.IntentExtra, extra);
                ActionType.ShowSelvezaDetectedHistoryDetailsPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
            }

            @OnClick(R.id.image_view_delete)
            public void onClickDeleteButton(View view) {
                // This is a confirmation dialog; the record is removed only when its positive
                // (delete) button is pressed.
                ParamMap params = new ParamMap(getClass());
                params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
                params.put(ParamKey.CustomDialogMessage, fragment().requireContext().getString(R.string.selveza_dialog_label_remove_history));
                params.put(ParamKey.CustomDialogPositiveButton, fragment().getString(R.string.label_delete));

                new BaseRequestDialog() {

                    @Override
                    public void onClickPositiveButton(Event event) {
                        super.onClickPositiveButton(event);
                        // boundModel is read at click time, so it is whichever record the holder
                        // shows when the dialog is confirmed.
                        removeFromHistory(item(), boundModel);
                    }
                }.startAction(new Event(EventType.OnBtnClicked, params));
            }

            /**
             * Gives the outer item to code where this refers to the holder or to an anonymous
             * class.
             */
            final SelvezaDetectedItem item() {
                return SelvezaDetectedItem.this;
            }
        }

        /**
         * Removes the record from both lists and deletes it, then, if the view exists, reloads all
         * records and reapplies the filter. In Total mode the two lists are the same object, so
         * the second remove finds nothing. Returns true in every case.
         */
        private boolean removeHistoryItem(DetectedModel m) {
            filteredItems.remove(m);
            allItems.remove(m);
            m.delete();
            if (isAdded() && adapter != null) {
                allItems = CallHistoryDb.loadAllDetectedItem();
                applyFilter();
                refreshUi();
            }
            return true;
        }

        /**
         * Static entry point that the delete dialog uses to reach the item's instance method.
         */
        public static void removeFromHistory(SelvezaDetectedItem item, DetectedModel m) {
            item.removeHistoryItem(m);
        }

        /**
         * Gives nested holder code the enclosing fragment for strings and context.
         */
        final SelvezaDetectedHistoryFragment fragment() {
            return SelvezaDetectedHistoryFragment.this;
        }
    }

    /**
     * Header item for one day; its text doubles as its item id.
     */
    public class SelvezaDetectedDateItem extends BaseItem {

        private final String dateText;

        public SelvezaDetectedDateItem(String itemSourceId) {
            super(itemSourceId);
            this.dateText = itemSourceId;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_selveza_detected_date;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
        }

        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            // Only sets the day text; the header has no click handling.
            holder.date.setText(dateText);
        }

        public class ViewHolder extends FlexibleViewHolder {

            @BindView(R.id.text_view_date)
            TextView date;

            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation labelAnnotationType) {
        // No custom label is given for any event.
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation labelAnnotationType) {
        // No parameters are given for any event.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_selveza_detecteded_history;
    }
}
