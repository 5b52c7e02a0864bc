/*
 * Shows antivirus scan history one calendar day at a time: a calendar above a list of that day's
 * scan records. onCreateView loads the records whose end time falls in the selected day, today at
 * first, wraps each in a HistoryItem row and gives them to a FlexibleAdapter that reports back
 * through onItemClick and onUpdateEmptyView. Each row renders end time, scanned counts, a scan
 * type badge, detections and duration. Tapping a row opens the detail page for that record. Until
 * a first scan has happened, the calendar and list are hidden and the single clear-history menu
 * item is reported disabled.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.DateUtils2;
import app.model.HtmlUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.raizlabs.android.dbflow.structure.BaseModel;

import app.event.EventListener;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import antivirus.scan.ScanResultModel;
import antivirus.scan.ScanItemModelAdapter;
import antivirus.scan.ScanType;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.storage.icon.ShapeBackgroundProvider;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import app.list.item.BaseItem;

import app.dialog3.DialogType;

import app.resource.ResourceUtils;

import safety.issue.IssueStatus;

import app.safety.AntiVirusDbStatus;

import app.actions.SuggestionItem;
import app.actions.StatefulItem;
import app.actions.UiStateListener;
import app.actions.UiState;

import app.home.TabStyle;
import app.home.MenuConfig;

public class AntivirusScanHistoryPageFragment extends BasePageFragment
        implements EventListener,
        FlexibleAdapter.OnUpdateListener,
        FlexibleAdapter.OnItemClickListener,
        MenuConfig,
        StatefulItem
{
    /**
     * The day whose records are listed; set to today in onCreate, not restored from saved state,
     * and passed to the calendar selection in onCreateView.
     */
    public CalendarDay selectedDay;
    /**
     * Raw ScanResultModel records for selectedDay, replaced when onCreateView queries them.
     */
    public List historyList = new ArrayList();
    public FlexibleAdapter adapter;

    /**
     * Selects records whose ScanItemModelAdapter.endDate lies between the day's calendar time in
     * milliseconds and exactly 86,400,000 ms later; for a start of B the window is B to B +
     * 86,400,000, always 24 hours of elapsed time.
     */
    public static List getHistoryForDay(CalendarDay calendarDay) {

        long beginTime = calendarDay.getCalendar().getTimeInMillis();
        long endTime = calendarDay.getCalendar().getTimeInMillis() + TimeUnit.DAYS.toMillis(1);

        // The double cast turns ScanResultModel.class into the Class<BaseModel> this QueryHelper
        // constructor takes, and the result comes back as an unchecked raw list.
        return new sysinfo.db.QueryHelper((Class<BaseModel>) (Class) ScanResultModel.class).getWhereTimeRange(ScanItemModelAdapter.endDate, beginTime, endTime, false);
    }

    @BindView(R.id.calendar_view)
    MaterialCalendarView mMaterialCalendarView;
    @BindView(R.id.linear_layout_empty_view)
    View mEmptyHistoryContainer;
    @BindView(R.id.frame_layout_daily_history)
    FrameLayout mFrameLayoutDailyHistory;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set by the host through setStateChangedCallback and may stay null; onCreateView calls it
     * with null when no scan has happened yet.
     */
    public UiStateListener stateChangedCallback;

    @Override
    public void setStateChangedCallback(UiStateListener stateChangedCallback) {
        this.stateChangedCallback = stateChangedCallback;
    }

    @Override
    public TabStyle getResType() {
        return TabStyle.Icon;
    }

    /**
     * The clear-history menu action deletes nothing itself; it builds a remove-or-cancel dialog
     * request and hands it to ConfirmClearHistoryAction.
     */
    public class ClearHistoryAction extends app.actions.ActionItem {
        /** The page this action clears, for the confirm action. */
        public final AntivirusScanHistoryPageFragment fragment = AntivirusScanHistoryPageFragment.this;


        @Override
        public final void doStartAction(Event event) {
            // Inside this inner class getClass() is ClearHistoryAction's class, not the
            // fragment's, so the event is tagged with the action.
            ParamMap params = new ParamMap(getClass());
            //일별 이력조회에서 전체 이력 삭제 시 확인 팝업창을 띄운다.
            params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
            // The dialog texts come from the outer fragment's getString, which needs the fragment
            // attached to a context.
            params.put(ParamKey.CustomDialogMessage, getString(R.string.dialog_message_clear_scan_history));
            params.put(ParamKey.CustomDialogNegativeButton, getString(R.string.label_cancel));
            params.put(ParamKey.CustomDialogPositiveButton, getString(R.string.label_delete));
            params.put(ParamKey.DialogShowInCurrentActivity, Boolean.TRUE);

            new ConfirmClearHistoryAction(this).startAction(new Event(EventType.OnBtnClicked, params));
        }
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        // A fresh action is created on every call, so the menu always holds exactly one item.
        return Collections.singletonList(new ClearHistoryAction());
    }

    @Override
    public int getMenuResourceId() {
        return R.drawable.btn_nv_delete_selector;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Disabled while detached, then by the same not-yet-scanned check as onCreateView; an
        // empty set means no restriction.
        if (!isAdded())
            return EnumSet.of(UiState.Disabled);

        if (AntiVirusDbStatus.NotYetVirusScanned.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            return EnumSet.of(UiState.Disabled);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }


    @Override
    public final void setEmptyVisible(boolean showLoading) {
        // true hides both the calendar and the daily list container before the base class handles
        // its own empty view; false shows them again.
        mFrameLayoutDailyHistory.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        mMaterialCalendarView.setVisibility(showLoading ? View.GONE : View.VISIBLE);

        super.setEmptyVisible(showLoading);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_antivirus_scan_history;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_antivirus_scan_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectedDay = CalendarDay.today();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) return null;

        ButterKnife.bind(this, view);

        //아직 검사한 적이 없으면 달력과 일별 이력을 숨긴다.
        if (AntiVirusDbStatus.NotYetVirusScanned.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            setEmptyVisible(true);
            // Returning here skips calendar and adapter setup, so adapter stays null and
            // historyList keeps its empty initial list.
            if (stateChangedCallback != null) stateChangedCallback.onUiStateChanged(null);
            return view;
        }

        String label_empty_history = getString(R.string.title_empty_history_day);
        String lable_empty_history_sub = getString(R.string.summary_empty_history_day);

        // These two texts are found through getRootView() instead of bindings; both ids must exist
        // in the layout or setText throws a NullPointerException.
        TextView content_view = (TextView) getRootView().findViewById(R.id.text_view_empty_view_content);
        TextView sub_content_view = (TextView) getRootView().findViewById(R.id.text_view_empty_view_sub_content);


        CharSequence content = label_empty_history;
        CharSequence sub_content = lable_empty_history_sub;

        // Only strings that contain HTML are parsed into a Spanned so their markup renders; plain
        // strings are set unchanged.
        if (HtmlUtils.isHtml(content.toString())) {
            Spanned contentHtml = app.model.HtmlUtils.fromHtml(content.toString());
            content = contentHtml;
        }
        if (HtmlUtils.isHtml(sub_content.toString())) {
            Spanned subContentHtml = app.model.HtmlUtils.fromHtml(sub_content.toString());
            sub_content = subContentHtml;
        }

        content_view.setText(content);
        sub_content_view.setText(sub_content);


        // Queried on the calling thread while the view is being created.
        historyList = getHistoryForDay(selectedDay);


        mMaterialCalendarView.setTitleFormatter(new antivirus.history.DateTitleFormatter());
        mMaterialCalendarView.addDecorator(new op.HighlightDecorator(this));
        mMaterialCalendarView.setOnDateChangedListener(new SolvingActionLauncher(this));
        // Equal start and end select just the single day.
        mMaterialCalendarView.selectRange(selectedDay, selectedDay);

        Drawable dr = ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider);

        mRecyclerView.addItemDecoration(new uk.SectionDividerDecoration(dr));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Hidden here; onUpdateEmptyView, reached because this fragment is the adapter's listener,
        // shows it again when the count is 0.
        mEmptyHistoryContainer.setVisibility(View.GONE);

        List items = toHistoryItems(historyList);
        // Passing this registers the fragment as both OnUpdateListener and OnItemClickListener for
        // the adapter.
        adapter = new FlexibleAdapter(items, this);
        adapter.setUnlinkAllItemsOnRemoveHeaders(true).expandItemsAtStartUp();

        mRecyclerView.setAdapter(adapter);

        return view;
    }


    //검사 이력 모델을 목록 아이템으로 변환한다.
    public final List toHistoryItems(List<ScanResultModel> history_info) {
        // Null and empty input both give an empty list, which the adapter then reports as count 0.
        if (history_info == null || history_info.isEmpty()) {
            return Collections.emptyList();
        }
        List<HistoryItem> items = new ArrayList<>(history_info.size());
        for (ScanResultModel info : history_info) {
            HistoryItem item = new HistoryItem(info);
            items.add(item);
        }
        return items;
    }

    /**
     * One list row per ScanResultModel; it is a non-static inner class so binding can use the
     * fragment's getContext and getString.
     */
    public class HistoryItem extends BaseItem<HistoryItem.ViewHolder> {

        private final ScanResultModel antiVirusScanItemModel;

        public HistoryItem(ScanResultModel history_info) {
            // The row id is the record's ID as a string.
            super(String.valueOf(history_info.getID()));
            this.antiVirusScanItemModel = history_info;
        }

        public ScanResultModel getHistoryInfo() {
            return antiVirusScanItemModel;
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.textViewAmPm.setText(DateUtils2.getFormatAmPmTime(antiVirusScanItemModel.endDate));
            holder.textViewTime.setText(DateUtils2.getFormatHourMinuteTime(antiVirusScanItemModel.endDate));

            // App count text is built up front because three of the four count cases below use it.
            String small_universityCount = ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_scanned_app_count, antiVirusScanItemModel.appCount.intValue());
            java.lang.String small_universityCnt = "";
            // The rangeFlag picks APK-file wording or general file wording for the file count.
            if (ScanResultModel.containScanAPKFile(antiVirusScanItemModel.rangeFlag.intValue())) {
                small_universityCnt = ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_scanned_apk_file_count, antiVirusScanItemModel.fileCount.intValue());
            } else {
                small_universityCnt = ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_scanned_file_count, antiVirusScanItemModel.fileCount.intValue());
            }

            // Count text: fileCount 0 shows apps only; appCount 0 with 5 files uses the
            // single-count plural for 5; 12 apps and 1 file show apps only; 12 apps and 30 files
            // join both texts with a slash.
            if (antiVirusScanItemModel.fileCount <= 0) {
                holder.textViewScannedCount.setText(small_universityCount);
            } else {
                if (antiVirusScanItemModel.appCount == 0) {
                    holder.textViewScannedCount.setText(ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_scanned_1x_count, antiVirusScanItemModel.fileCount.intValue()));
                } else {
                    if (antiVirusScanItemModel.fileCount.intValue() == 1) {
                        holder.textViewScannedCount.setText(small_universityCount);
                    } else {
                        holder.textViewScannedCount.setText(getString(R.string.common_two_text_with_slash, small_universityCount, small_universityCnt));
                    }
                }
            }

            // Detections without excluded items; this value drives the badge colour, the detected
            // text, the more arrow and the row's enabled state.
            long detected_count = antiVirusScanItemModel.getScanDetectedItemListWithoutExcludedCount();

            // NORMAL scans show no badge; RESERVED and REAL_TIME get their own labels and any
            // other type falls back to the self-detected label.
            holder.textViewScannedType.setVisibility(antiVirusScanItemModel.type == ScanType.NORMAL.value() ? View.GONE : View.VISIBLE);

            if (antiVirusScanItemModel.type != ScanType.NORMAL.value()) {
                int resId = R.string.anti_virus_history_item_type_self_detected;

                if (antiVirusScanItemModel.type == ScanType.RESERVED.value()) {
                    resId = R.string.anti_virus_history_item_type_reserved;
                } else if (antiVirusScanItemModel.type == ScanType.REAL_TIME.value()) {
                    resId = R.string.preference_title_anti_virus_on_access;
                }

                holder.textViewScannedType.setText(resId);

                ShapeBackgroundProvider.BackgroundStyle options = new ShapeBackgroundProvider.BackgroundStyle();
                // Green when nothing was detected, red otherwise, used both for the text and the
                // stroke of the generated shape background.
                options.mStrokeColor = ResourceUtils.getColor(getContext(), detected_count == 0 ? R.color.guide_green : R.color.guide_red);
                holder.textViewScannedType.setTextColor(options.mStrokeColor);
                holder.textViewScannedType.setBackground(new ShapeBackgroundProvider().get(getContext(), options));
            }

            // Zero uses its own string, any other count the plural resource; both are parsed as
            // HTML.
            Spanned detectCount = detected_count == 0 ?
                    app.model.HtmlUtils.fromHtml(getString(R.string.anti_virus_history_item_detected_count_zero)) :
                    app.model.HtmlUtils.fromHtml(ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_detected_count, (int) detected_count));
            holder.textViewDetectedCount.setText(detectCount);


            holder.imageMore.setVisibility(detected_count > 0 ? View.VISIBLE : View.GONE);
            // Rows without detections lose the more arrow and are disabled.
            holder.itemView.setEnabled(detected_count > 0);

            // Duration is endDate minus startDate, clamped at 0: a start of 1,000,000 and end of
            // 1,095,000 passes 95,000 ms to be formatted as mm:ss, and an end before the start
            // passes 0.
            holder.textViewSpentTime.setText(getString(R.string.scan_time_info,
                    DateUtils2.getBestDateTimePatten(Math.max(0, antiVirusScanItemModel.endDate - antiVirusScanItemModel.startDate), "mm:ss")));
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_anti_virus_scan_history;
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor; they stay package-private so
         * the generated binding class can assign them.
         */
        public class ViewHolder extends FlexibleViewHolder {

            @BindView(R.id.text_view_am_pm)
            TextView textViewAmPm;

            @BindView(R.id.text_view_time)
            TextView textViewTime;

            @BindView(R.id.text_view_scanned_count)
            TextView textViewScannedCount;

            @BindView(R.id.text_view_scan_type)
            TextView textViewScannedType;

            @BindView(R.id.text_view_scanned_time)
            TextView textViewSpentTime;

            @BindView(R.id.text_view_detected_count)
            TextView textViewDetectedCount;

            @BindView(R.id.image_view_more)
            ImageView imageMore;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                ButterKnife.bind(this, view);
            }
        }
    }


    //목록의 이력 항목을 선택하면 해당 검사의 탐지이력 페이지를 연다.
    @Override
    public boolean onItemClick(View view, int position) {
        // The cast holds because toHistoryItems only builds HistoryItem rows; the null checks skip
        // positions with no item or no record.
        HistoryItem item = (HistoryItem) adapter.getItem(position);
        if (item != null && item.getHistoryInfo() != null) {

        Bundle scanDetectHistoryPageDataBundle = new Bundle();
        scanDetectHistoryPageDataBundle.putLong(AntivirusScanDetailHistoryPageFragment.EXTRA_ID, item.getHistoryInfo().getID());

        // The record's end time, formatted as yyyy.MM.dd aa hh:mm, becomes the detail page's title
        // through EXTRA_TITLE.
        scanDetectHistoryPageDataBundle.putString(AntivirusScanDetailHistoryPageFragment.EXTRA_TITLE, DateUtils2.getBestDateTimePatten(item.getHistoryInfo().endDate, "yyyy.MM.dd aa hh:mm"));

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.IntentExtra, scanDetectHistoryPageDataBundle);
        // The bundle travels as the IntentExtra parameter, so the detail page receives the id and
        // title as its arguments.
        ActionType.ShowAntivirusScanDetailHistoryPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
        }

        // Returning false tells FlexibleAdapter not to activate or select the clicked row.
        return false;
    }


    @Override
    public Bundle getParameter(Event event, Annotation anno) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation anno) {
        return "";
    }


    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }

    @Override
    public void onUpdateEmptyView(int count) {
        // The empty day message shows only when the adapter reports zero items.
        final boolean visible = count==0;
        mEmptyHistoryContainer.setVisibility(visible?  View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
