/*
 * Shows the antivirus scan history page: a month calendar with a dot on days that have recorded
 * scans, and below it a list of the scans that ended on the selected day. onCreate fixes today's
 * date. onCreateView then does one of two things: before any virus scan has run, it hides the
 * calendar and list; otherwise it loads today's records through queryHistoryForDay, wraps each
 * ScanResultModel in a HistoryItem and hands the rows to a FlexibleAdapter. HistoryItem binds each
 * record's time, scanned counts, scan type badge, detection count and duration into its row, and
 * tapping a row starts the detail page with the record's ID. The menu offers a single
 * ClearHistoryAction, which raises a remove-or-cancel dialog through ClearAllConfirmListener.
 */
package antivirus.history;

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

import eu.davidea.viewholders.FlexibleViewHolder;

import antivirus.scan.ScanItemModelAdapter;
import antivirus.scan.ScanResultModel;
import antivirus.scan.ScanType;

import app.actions.ActionItem;
import app.actions.GroupEventSender;
import app.actions.SuggestionItem;
import app.actions.StatefulItem;
import app.actions.UiState;
import app.actions.UiStateListener;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.MenuConfig;
import app.home.TabStyle;
import app.list.item.BaseItem;
import app.model.HtmlUtils;
import app.navigation.BasePageFragment;
import app.safety.AntiVirusDbStatus;
import app.storage.icon.ShapeBackgroundProvider;
import app.util4.DateUtils2;
import app.util4.StringUtils;
import intents.ActionType;
import safety.issue.IssueStatus;
import sysinfo.db.QueryHelper;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.resource.ResourceUtils;

import uk.DividerItemDecoration;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AntivirusScanHistoryFragment extends BasePageFragment implements FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnUpdateListener, MenuConfig, StatefulItem, GroupEventSender {
    /**
     * Set once in onCreate and used both as the first selected calendar day and as the day whose
     * records fill the list at start, so a page kept open past midnight keeps its earlier date.
     */
    public CalendarDay today;
    public FrameLayout dailyHistoryFrame;
    public MaterialCalendarView calendarView;
    public RecyclerView historyList;
    public View emptyView;

    /**
     * Created in onCreateView only once a virus scan has run; before that it is not assigned.
     */
    public FlexibleAdapter adapter;

    /**
     * Stored by setStateChangedCallback and notified with null from onCreateView when the page
     * falls into its not-yet-scanned empty state.
     */
    public UiStateListener stateCallback;

    /**
     * Raw ScanResultModel records for the shown day, replaced by the query result in onCreateView
     * and wrapped by wrapHistoryItems before they reach the adapter.
     */
    public List historyItems = new ArrayList<>();

    /**
     * Events sent from this page carry an empty custom label, and getParameter adds no extra
     * bundle.
     */
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    // Scan records whose end date falls within the given day.
    public static List queryHistoryForDay(CalendarDay day) {
        // The window starts at the day's calendar time and spans exactly 24 hours; for example, a
        // start of 1,700,000,000,000 ms gives an end of 1,700,086,400,000 ms. The trailing false
        // is passed to QueryHelper as is.
        return new QueryHelper(ScanResultModel.class).getWhereTimeRange(
                ScanItemModelAdapter.endDate,
                day.getCalendar().getTimeInMillis(),
                day.getCalendar().getTimeInMillis() + TimeUnit.DAYS.toMillis(1),
                false);
    }

    @Override
    public final void setEmptyVisible(boolean empty) {
        dailyHistoryFrame.setVisibility(empty ? View.GONE : View.VISIBLE);
        calendarView.setVisibility(empty ? View.GONE : View.VISIBLE);

        super.setEmptyVisible(empty);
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
    public TabStyle getResType() {
        return TabStyle.Icon;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        if(!isAdded()){
            return EnumSet.of(UiState.Disabled);
        }

        if(AntiVirusDbStatus.NotYetVirusScanned.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            return EnumSet.of(UiState.Disabled);
        }

        return EnumSet.noneOf(UiState.class);
    }

    @Override
    public void setStateChangedCallback(UiStateListener callback) {
        this.stateCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        today = CalendarDay.today();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the base class yields no root view, setup stops and nothing is wired.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(null == rootView) {
            return null;
        }
        dailyHistoryFrame = rootView.findViewById(R.id.frame_layout_daily_history);
        calendarView = rootView.findViewById(R.id.calendar_view);
        historyList = rootView.findViewById(com.igaworks.ssp.R.id.recycler_view);

        emptyView = rootView.findViewById(R.id.linear_layout_empty_view);
        // With no virus scan yet, only the empty state is shown and the state listener is told, so
        // the calendar, the query and the adapter are all left unset.
        if(AntiVirusDbStatus.NotYetVirusScanned.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            setEmptyVisible(true);

            if(stateCallback != null) {
                stateCallback.onUiStateChanged(null);
            }

            return rootView;
        }

        // The empty-view texts may contain HTML; StringUtils.isHtml decides whether they are
        // parsed into styled text or set as plain strings.
        String title = getString(R.string.title_empty_history_day);
        String subTitle = getString(R.string.summary_empty_history_day);
        ((TextView) getRootView().findViewById(R.id.text_view_empty_view_content)).setText(StringUtils.isHtml(title.toString()) ? HtmlUtils.fromHtml(title.toString()) : title );
        ((TextView) getRootView().findViewById(R.id.text_view_empty_view_sub_content)).setText(StringUtils.isHtml(subTitle.toString()) ? HtmlUtils.fromHtml(subTitle.toString()) : subTitle);

        // Today's records are loaded up front so the list matches the day selected on the calendar
        // a few lines below.
        historyItems = queryHistoryForDay(today);

        calendarView.setTitleFormatter(new DateTitleFormatter());
        // Both helpers receive this page: the decorator reads its resources to draw the dot, and
        // the listener holds it to react to date changes.
        calendarView.addDecorator(new CalendarDotDecorator(this));
        calendarView.setOnDateChangedListener(new CalendarDateSelectedListener(this));
        // Selecting the single-day range today to today highlights the same day whose records were
        // just loaded.
        calendarView.selectRange(today, today);

        historyList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        historyList.setHasFixedSize(true);
        historyList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts hidden; the adapter calls onUpdateEmptyView to show it again when it has no rows.
        emptyView.setVisibility(View.GONE);

        // Passing this registers the page as both the click listener and the update listener of
        // the adapter.
        adapter = new FlexibleAdapter(wrapHistoryItems(historyItems), this);
        adapter.setUnlinkAllItemsOnRemoveHeaders(true).expandItemsAtStartUp();
        historyList.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onUpdateEmptyView(int itemCount) {
        // For example, a day with no records reports 0 and shows the empty view, while a day with
        // 3 records hides it.
        final boolean empty = (itemCount == 0);
        emptyView.setVisibility(empty ? View.VISIBLE: View.GONE);
    }

    @Override
    public void onEvent(Event evt) {
        super.onEvent(evt);
    }

    /**
     * Produces one HistoryItem per ScanResultModel, in query order. Null or empty input returns
     * the shared immutable empty list, so callers must not add to the result, and every element
     * must be a ScanResultModel for the loop's cast to hold.
     */
    public final List wrapHistoryItems(List items) {
        if(null == items || items.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        List<ScanResultModel> models = items;
        List<HistoryItem> wrappedItems = new ArrayList<>(models.size());

        for(ScanResultModel model : models) {
            wrappedItems.add(new HistoryItem(model));
        }

        return wrappedItems;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        // The menu holds exactly one entry, the clear-history action, drawn with the delete icon
        // from getMenuResourceId.
        return Collections.singletonList((SuggestionItem) new ClearHistoryAction());
    }

    @Override
    public int getMenuResourceId() {
        return R.drawable.btn_nv_delete_selector;
    }

    /**
     * Builds a remove-or-cancel dialog request with the clear-history message and Cancel and
     * Delete labels, then passes it to ClearAllConfirmListener as a button-click event.
     */
    public class ClearHistoryAction extends ActionItem {
        /** The page this action clears, for the confirm listener. */
        public final AntivirusScanHistoryFragment fragment = AntivirusScanHistoryFragment.this;

        @Override
        public final void doStartAction(Event event) {
            ParamMap eventParam = new ParamMap(getClass());
            eventParam.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
            eventParam.put(ParamKey.CustomDialogMessage, getString(R.string.dialog_message_clear_scan_history));
            eventParam.put(ParamKey.CustomDialogNegativeButton, getString(R.string.label_cancel));
            eventParam.put(ParamKey.CustomDialogPositiveButton, getString(R.string.label_delete));
            eventParam.put(ParamKey.DialogShowInCurrentActivity, true);

            new ClearAllConfirmListener(this).startAction(new Event(EventType.OnBtnClicked, eventParam));
        }
    }

    @Override
    public boolean onItemClick(View v, int pos) {
        HistoryItem item = (HistoryItem) adapter.getItem(pos);
        if (null == item || null == item.getHistoryInfo()) {
            return false;
        }
        Bundle extra = new Bundle();
        extra.putLong("EXTRA_ID", item.getHistoryInfo().getID());
        extra.putString("EXTRA_TITLE", DateUtils2.getBestDateTimePatten(item.getHistoryInfo().endDate, "yyyy.MM.dd aa hh:mm"));
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.IntentExtra, extra);
        ActionType.ShowAntivirusScanDetailHistoryPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
        return false;
    }

    /**
     * Adapter row for one ScanResultModel, using the record's ID as a string for the item's id.
     */
    public class HistoryItem extends BaseItem<HistoryItem.HistoryItemViewHolder> {
        private final ScanResultModel antiVirusScanItemModel;

        public HistoryItem(ScanResultModel model) {
            super(String.valueOf(model.getID()));
            antiVirusScanItemModel = model;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_anti_virus_scan_history;
        }

        @Override
        public HistoryItem.HistoryItemViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new HistoryItem.HistoryItemViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, HistoryItem.HistoryItemViewHolder holder, int position, List payloads) {
            holder.amPmText.setText(DateUtils2.getFormatAmPmTime(antiVirusScanItemModel.endDate.longValue()));
            String timeStr = DateUtils2.getFormatHourMinuteTime(antiVirusScanItemModel.endDate);
            holder.timeText.setText(timeStr);

            String appCountStr = ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_scanned_app_count, antiVirusScanItemModel.appCount.intValue());
            // The file wording follows the scan's range flag: scans that covered APK files use the
            // APK-file plural, and all others use the plain file plural.
            String fileCountStr = ScanResultModel.containScanAPKFile(antiVirusScanItemModel.rangeFlag.intValue()) ? ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_scanned_apk_file_count, antiVirusScanItemModel.fileCount.intValue()) : ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_scanned_file_count, antiVirusScanItemModel.fileCount.intValue());

            // If there are no files, the row shows the app count alone. If there are files but no
            // apps, it uses the single-count plural. If there is exactly one file alongside apps,
            // it still shows only apps. Otherwise apps and files are joined by the slash template,
            // so 12 apps and 30 files show both counts, while 12 apps and 1 file show only the app
            // count.
            if(antiVirusScanItemModel.fileCount <= 0) {
                holder.scannedCountText.setText(appCountStr);
            } else {
                if(antiVirusScanItemModel.appCount.longValue() == 0) {
                    holder.scannedCountText.setText(
                            ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_scanned_1x_count, antiVirusScanItemModel.fileCount.intValue())
                    );
                } else if(antiVirusScanItemModel.fileCount.intValue() == 1) {
                    holder.scannedCountText.setText(appCountStr);
                } else {
                    holder.scannedCountText.setText(getString(R.string.common_two_text_with_slash, appCountStr, fileCountStr));
                }
            }

            // The detection count without excluded items drives the badge colour, the detection
            // text, the more arrow and whether the row stays enabled.
            long detectedCount = antiVirusScanItemModel.getScanDetectedItemListWithoutExcludedCount();
            // Normal scans have no type badge; other types are labelled reserved, real-time (using
            // the on-access preference title) or, for any remaining type, self-detected.
            holder.scanTypeText.setVisibility(antiVirusScanItemModel.type == ScanType.NORMAL.value() ? View.GONE : View.VISIBLE);
            if(antiVirusScanItemModel.type.intValue() != ScanType.NORMAL.value()) {
                int type = antiVirusScanItemModel.type.intValue() == ScanType.RESERVED.value() ? R.string.anti_virus_history_item_type_reserved
                        : (antiVirusScanItemModel.type.intValue() == ScanType.REAL_TIME.value() ? R.string.preference_title_anti_virus_on_access : R.string.anti_virus_history_item_type_self_detected);

                holder.scanTypeText.setText(type);
                ShapeBackgroundProvider.BackgroundStyle backgroundStyle = new ShapeBackgroundProvider.BackgroundStyle();
                // Badge stroke and text share one colour: green when nothing was detected and red
                // otherwise.
                backgroundStyle.mStrokeColor = ResourceUtils.getColor(getContext(), detectedCount == 0 ? R.color.guide_green : R.color.guide_red);
                holder.scanTypeText.setTextColor(backgroundStyle.mStrokeColor);
                holder.scanTypeText.setBackground(new ShapeBackgroundProvider().get(getContext(), backgroundStyle));
            }

            // Zero detections use a dedicated string instead of the plural, and both forms are
            // parsed as HTML.
            Spanned detectedCountString = detectedCount == 0 ?  HtmlUtils.fromHtml(getString(R.string.anti_virus_history_item_detected_count_zero)) :
                    HtmlUtils.fromHtml(ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_history_item_detected_count, (int) detectedCount));
            holder.detectedCountText.setText(detectedCountString);

            holder.moreImageView.setVisibility(detectedCount > 0 ? View.VISIBLE : View.GONE);

            // Only rows with at least one detection stay enabled and show the more arrow.
            holder.itemView.setEnabled(detectedCount > 0);

            // Duration is end minus start, floored at 0 so a start later than the end never gives
            // a negative time; for example, a start of 10,000 and an end of 105,000 pass 95,000 ms
            // to the mm:ss pattern.
            String scannedTime = getString(R.string.scan_time_info, DateUtils2.getBestDateTimePatten(Math.max(0L, antiVirusScanItemModel.endDate.longValue() - antiVirusScanItemModel.startDate.longValue()), "mm:ss"));
            holder.scannedTimeText.setText(scannedTime);
        }

        /**
         * Looks up the row's views once per inflated row, so bindViewHolder only sets their
         * contents.
         */
        public class HistoryItemViewHolder extends FlexibleViewHolder {
            public final TextView timeText;
            public final TextView amPmText;
            public final TextView scannedCountText;
            public final TextView scanTypeText;
            public final TextView scannedTimeText;
            public final TextView detectedCountText;
            public final ImageView moreImageView;

            public HistoryItemViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);

                timeText = (TextView) view.findViewById(R.id.text_view_time);
                amPmText = (TextView) view.findViewById(R.id.text_view_am_pm);
                scannedCountText = (TextView) view.findViewById(R.id.text_view_scanned_count);
                scanTypeText = (TextView) view.findViewById(R.id.text_view_scan_type);
                scannedTimeText = (TextView) view.findViewById(R.id.text_view_scanned_time);
                detectedCountText = (TextView) view.findViewById(R.id.text_view_detected_count);
                moreImageView = (ImageView) view.findViewById(R.id.image_view_more);
            }
        }

        /**
         * The wrapped record, which onItemClick reads to start its detail page.
         */
        public ScanResultModel getHistoryInfo() {
            return antiVirusScanItemModel;
        }
    }


}
