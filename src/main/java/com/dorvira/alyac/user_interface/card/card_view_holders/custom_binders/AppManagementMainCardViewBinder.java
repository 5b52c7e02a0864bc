/*
 * Drives a home-screen card that splits installed apps into segments by last use, install date or
 * user score. It shows each segment's share as a ring chart with a two-column list under it, and a
 * button opens the app list. initRootView binds the views, fills the spinner with every InfoType,
 * restores the saved choice and builds the chart and list; onBind then stores the card item whose
 * texts bindCardText shows. Each spinner change redraws the chart, saves the position, refreshes
 * texts and list, and logs an analytics event only when the position differs from the saved one.
 * Counts are queried live from AppInfoQueries each time a percent is read.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import intents.ActionType;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.ParamKey;
import app.event.EventType;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.hookedonplay.decoviewlib.DecoView;

import java.lang.annotation.Annotation;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import analytics.FirebaseEvent;

import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import com.hookedonplay.decoviewlib.charts.SeriesItem;

import permissions.PermissionCheckItem;

import app.model.HtmlUtils;

import app.format.PercentFormatter;

import appmanager.AppSortComparators;
import app.event.ParamMap;
import safety.issue.IssueStatus;
import app.database.AppInfoQueries;
import grade.AntivirusGrade;
import app.prefs.AppPrefs;
import app.resource.ResourceUtils;
import itemdecorations.GridColumnSpacingDecoration;
import itemdecorations.GridRowSpacingDecoration;
import app.welratia.HomeCardView;
import cardbinders.CardLayoutManager;
import app.actions.SuggestionItem;
import app.actions.ActionItem;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.list.item.BaseItem;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * 앱 관리 메인 카드 (카드 타입 502)
 * 사용빈도, 설치일, 신뢰도별 설치 앱 비율을 원형 차트와 목록으로 보여줍니다.
 */
public class AppManagementMainCardViewBinder implements HomeCardView {

    @BindView(R.id.deco_view_circle_chart)
    public DecoView mDecoView;

    @BindView(R.id.text_view_circle_chart)
    public TextView mTextViewCircleChart;

    @BindView(R.id.recycler_view_details)
    public RecyclerView mRecyclerViewDetails;

    @BindView(R.id.spinner_information_type)
    public Spinner mInfoTypeSpinner;


    @BindView(R.id.text_view_summary)
    public TypefaceTextView mSummary;

    @BindView(R.id.text_view_status)
    public TypefaceTextView mStatus;

    @BindView(R.id.button_setting)
    public TypefaceTextView mButton;

    /**
     * Backs the details grid; created in initRootView and refilled on every spinner change, so the
     * change handler needs it to exist.
     */
    public FlexibleAdapter<InfoTypeDetailsItem> detailsAdapter;
    /**
     * Context source for strings, colors and sizes, including inside InfoTypeDetailsItem; null
     * until initRootView.
     */
    public View rootView;
    /**
     * Set by onBind; bindCardText reads its item type, so texts can only be bound after onBind.
     */
    public SuggestionItem cardItem;


    /**
     * Declaration order matters: the spinner lists values() in this order, and both the saved
     * selection and the permission override are indexes into it.
     */
    public enum InfoType {
        /**
         * Time windows are back to back: now to 7 days ago, 7 to 30, 30 to 90, and from -1 up to
         * 90 days ago for everything older.
         */
        LastUsedDate(R.string.app_main_card_info_type_used_date, R.drawable.ico_apps_graph_day, Arrays.asList(
                new InfoTypeSegment(R.string.app_main_card_info_item_used_7days_ago, R.color.app_main_card_item_color_green) {
                    @Override
                    public int getCount() {
                        return AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(AppInfoQueries.getTimeTargetDaysAgo(7), System.currentTimeMillis());
                    }
                },
                new InfoTypeSegment(R.string.app_main_card_info_item_used_30days_ago, R.color.app_main_card_item_color_blue) {
                    @Override
                    public int getCount() {
                        return AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(AppInfoQueries.getTimeTargetDaysAgo(30), AppInfoQueries.getTimeTargetDaysAgo(7));
                    }
                },
                new InfoTypeSegment(R.string.app_main_card_info_item_used_90days_ago, R.color.app_main_card_item_color_purple) {
                    @Override
                    public int getCount() {
                        return AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(AppInfoQueries.getTimeTargetDaysAgo(90), AppInfoQueries.getTimeTargetDaysAgo(30));
                    }
                },
                new InfoTypeSegment(R.string.app_main_card_info_item_used_etc, R.color.app_main_card_item_color_gray) {
                    @Override
                    public int getCount() {
                        return AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(-1L, AppInfoQueries.getTimeTargetDaysAgo(90));
                    }
                })),
        /**
         * Same four windows as LastUsedDate but on first-install time, with bounds from the
         * IncludeToday variant of the day helper.
         */
        InstalledDate(R.string.app_main_card_info_type_installed_date, R.drawable.ico_apps_graph_intall, Arrays.asList(
                new InfoTypeSegment(R.string.app_main_card_info_item_installed_7days_ago, R.color.app_main_card_item_color_green) {
                    @Override
                    public int getCount() {
                        return AppInfoQueries.getInstalledAppInfoCountFilterFirstInstall(AppInfoQueries.getTimeTargetDaysAgoIncludeToday(7), System.currentTimeMillis());
                    }
                },
                new InfoTypeSegment(R.string.app_main_card_info_item_installed_30days_ago, R.color.app_main_card_item_color_blue) {
                    @Override
                    public int getCount() {
                        return AppInfoQueries.getInstalledAppInfoCountFilterFirstInstall(AppInfoQueries.getTimeTargetDaysAgoIncludeToday(30), AppInfoQueries.getTimeTargetDaysAgoIncludeToday(7));
                    }
                },
                new InfoTypeSegment(R.string.app_main_card_info_item_installed_90days_ago, R.color.app_main_card_item_color_purple) {
                    @Override
                    public int getCount() {
                        return AppInfoQueries.getInstalledAppInfoCountFilterFirstInstall(AppInfoQueries.getTimeTargetDaysAgoIncludeToday(90), AppInfoQueries.getTimeTargetDaysAgoIncludeToday(30));
                    }
                },
                new InfoTypeSegment(R.string.app_main_card_info_item_installed_etc, R.color.app_main_card_item_color_gray) {
                    @Override
                    public int getCount() {
                        return AppInfoQueries.getInstalledAppInfoCountFilterFirstInstall(-1L, AppInfoQueries.getTimeTargetDaysAgoIncludeToday(90));
                    }
                })),
        /**
         * Five segments, one per AntivirusGrade, each counting apps between that level's min and
         * max value. The other types have four, so the details list changes length.
         */
        UserScore(R.string.app_main_card_info_type_user_score, R.drawable.ico_apps_graph_trust, Arrays.asList(
                new InfoTypeSegment(R.string.app_info_user_score_high, R.color.app_main_card_item_color_score_high) {
                    @Override
                    public int getCount() {
                        AntivirusGrade level = AntivirusGrade.HIGH;
                        return AppInfoQueries.getInstalledAppInfoCountFilterReliability(level.getMinValue(), level.getMaxValue());
                    }
                },
                new InfoTypeSegment(R.string.app_info_user_score_normal, R.color.app_main_card_item_color_score_normal) {
                    @Override
                    public int getCount() {
                        AntivirusGrade level = AntivirusGrade.NORMAL;
                        return AppInfoQueries.getInstalledAppInfoCountFilterReliability(level.getMinValue(), level.getMaxValue());
                    }
                },
                new InfoTypeSegment(R.string.app_info_user_score_low, R.color.app_main_card_item_color_score_low) {
                    @Override
                    public int getCount() {
                        AntivirusGrade level = AntivirusGrade.LOW;
                        return AppInfoQueries.getInstalledAppInfoCountFilterReliability(level.getMinValue(), level.getMaxValue());
                    }
                },
                new InfoTypeSegment(R.string.app_info_user_score_danger, R.color.app_main_card_item_color_score_danger) {
                    @Override
                    public int getCount() {
                        AntivirusGrade level = AntivirusGrade.DANGER;
                        return AppInfoQueries.getInstalledAppInfoCountFilterReliability(level.getMinValue(), level.getMaxValue());
                    }
                },
                new InfoTypeSegment(R.string.app_info_user_score_unknown, R.color.app_main_card_item_color_score_unknown) {
                    @Override
                    public int getCount() {
                        AntivirusGrade level = AntivirusGrade.UNKNOWN;
                        return AppInfoQueries.getInstalledAppInfoCountFilterReliability(level.getMinValue(), level.getMaxValue());
                    }
                }));

        public final int titleRes;
        public final int iconRes;
        /**
         * Arrays.asList gives a fixed-size list, so segments cannot be added or removed at
         * runtime.
         */
        public final List<InfoTypeSegment> segments;

        InfoType(int titleRes, int iconRes, List<InfoTypeSegment> segments) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.segments = segments;
        }

        /**
         * One slice of the chart: a label, a color, and a live count from AppInfoQueries.
         */
        public abstract static class InfoTypeSegment {
            public final int labelRes;
            public final int colorRes;

            public InfoTypeSegment(int labelRes, int colorRes) {
                this.labelRes = labelRes;
                this.colorRes = colorRes;
            }

            /**
             * Runs the query again on every call; getPercent, the chart and each list row all call
             * it.
             */
            public abstract int getCount();

            /**
             * Share of all installed apps as a float from 0 to 100, e.g. 12 of 48 apps gives 12 *
             * 100 / 48 = 25.0. Being float division, a zero total does not throw but yields NaN or
             * Infinity.
             */
            public float getPercent() {
                return getCount() * 100f / AppInfoQueries.getInstalledAppInfoCount(null);
            }
        }
    }

    /**
     * One row per segment in the same order; a null or empty list gives an immutable empty list.
     * Must run after initRootView because each row reads rootView in its constructor.
     */
    public final List<InfoTypeDetailsItem> createDetailItems(List<InfoType.InfoTypeSegment> segments) {
        if (segments == null || segments.isEmpty()) {
            return Collections.emptyList();
        }

        List<InfoTypeDetailsItem> typeDetailsItems = new ArrayList<>(segments.size());

        for (InfoType.InfoTypeSegment segment : segments) {
            typeDetailsItems.add(new InfoTypeDetailsItem(segment));
        }

        return typeDetailsItems;
    }


    public final void updateCircleChart() {
        // Needs a selection, which exists once initRootView has filled the adapter.
        InfoType infoType = (InfoType) mInfoTypeSpinner.getSelectedItem();

        mTextViewCircleChart.setText(rootView.getContext().getString(infoType.titleRes));
        mTextViewCircleChart.setCompoundDrawablesWithIntrinsicBounds(0, infoType.iconRes, 0, 0);
        // Clears earlier series so switching type does not stack rings.
        mDecoView.deleteAll();

        // Light gray full ring (range 0 to 100, filled to 100) added first so it lies under every
        // colored arc and shows where the segments sum below 100.
        SeriesItem.Builder backgroundBuilder = new SeriesItem.Builder(Color.argb(0xff, 0xda, 0xda, 0xda));
        backgroundBuilder.setRange(0, 100, 100);
        backgroundBuilder.setInitialVisibility(true);
        backgroundBuilder.setLineWidth(ResourceUtils.getDimension(rootView.getContext(), R.dimen.app_management_main_card_circle_width));
        backgroundBuilder.setCapRounded(false);

        mDecoView.addSeries(backgroundBuilder.build());

        // 누적 비율로 시리즈를 만들고, 큰 값이 먼저 그려지도록 역순으로 추가
        ArrayDeque<SeriesItem> decoSeries = new ArrayDeque<>();
        // Each arc spans from 0 to the running total, so its visible band is its own share. With
        // shares 20, 30, 10 and 40 the arcs end at 20, 50, 60 and 100.
        float currentPercent = 0;
        for (InfoType.InfoTypeSegment segment : infoType.segments) {
            currentPercent += segment.getPercent();
            // Keeps the total inside the 0 to 100 range the series are given, in case the shares
            // add up to more than 100.
            if (currentPercent > 100f) {
                currentPercent = 100f;
            }
            SeriesItem.Builder decoSeriesBuilder = new SeriesItem.Builder(ResourceUtils.getColor(rootView.getContext(), segment.colorRes));
            decoSeriesBuilder.setRange(0, 100, currentPercent);
            decoSeriesBuilder.setLineWidth(ResourceUtils.getDimension(rootView.getContext(), R.dimen.app_management_main_card_circle_width));
            decoSeriesBuilder.setCapRounded(false);
            // push adds to the front, so the deque yields the arcs from the largest total down,
            // e.g. 100, 60, 50, 20; smaller arcs are added later and drawn over larger ones.
            decoSeries.push(decoSeriesBuilder.build());
        }

        for (SeriesItem series : decoSeries) {
            mDecoView.addSeries(series);
        }
    }

    public final void bindCardText() {
        // Resolves the display item for this card's type to get its texts; needs cardItem from
        // onBind.
        DisplayItem cardItemType = new PageRegistry().get(rootView.getContext(), cardItem.getItemType());
        CharSequence summary = cardItemType.getSummary(rootView.getContext());
        if (summary != null && summary.length() > 0) {
            // Text detected as HTML is rendered as markup, other text shown as is; null or empty
            // hides the view.
            mSummary.setText(HtmlUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);
            mSummary.setVisibility(View.VISIBLE);
        } else {
            mSummary.setVisibility(View.GONE);
        }

        CharSequence status = cardItemType.getStatusText(rootView.getContext());
        if (status != null && status.length() > 0) {
            mStatus.setText(HtmlUtils.isHtml(status.toString()) ? HtmlUtils.fromHtml(status.toString()) : status);
            mStatus.setVisibility(View.VISIBLE);
        } else {
            mStatus.setVisibility(View.GONE);
        }

        CharSequence button = cardItemType.getButtonText(rootView.getContext());
        // With no button text the button keeps its previous text and stays visible.
        if (button != null && button.length() > 0) {
            mButton.setText(button);
        }
    }

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;
        // Binds the annotated views plus the spinner and button handlers; every step below needs
        // these fields.
        ButterKnife.bind(this, this.rootView);

        // Closed spinner uses controlbar_spinner_item and the open list
        // common_spinner_dropdown_item; the adapter casts both roots to TextView.
        ArrayAdapter<InfoType> spinnerAdapter = new InfoTypeSpinnerAdapter(this.rootView.getContext(), R.layout.controlbar_spinner_item);
        spinnerAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
        spinnerAdapter.addAll(InfoType.values());
        mInfoTypeSpinner.setAdapter(spinnerAdapter);

        AppPrefs instance = AppPrefs.INSTANCE;
        // Last spinner position saved by onSortTypeItemSelected.
        int sortIndex = instance.getLastMainCardSelectedIndex();

        // When the app-management permission issue is Dangerous or more serious, the stored choice
        // is ignored and InstalledDate, index 1, is shown instead.
        if (PermissionCheckItem.AppManagementPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Dangerous)) {
            sortIndex = Arrays.asList(InfoType.values()).indexOf(InfoType.InstalledDate);
        }

        // Spinner reports the selection to its listener on a later layout pass, not inside this
        // call, so detailsAdapter below is in place when onSortTypeItemSelected runs.
        mInfoTypeSpinner.setSelection(sortIndex);

        updateCircleChart();

        InfoType infoType = (InfoType) mInfoTypeSpinner.getSelectedItem();
        detailsAdapter = new FlexibleAdapter<>(createDetailItems(infoType.segments));

        // Two columns; both spacing decorations below get the same span count of 2.
        RecyclerView.LayoutManager layoutManager = new CardLayoutManager(this, this.rootView.getContext(), 2);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewDetails.setLayoutManager(layoutManager);
        mRecyclerViewDetails.setAdapter(detailsAdapter);
        // Nested scrolling is off so the grid does not scroll on its own inside the card; with
        // auto-measure on and fixed size off it sizes to its rows, which matters because UserScore
        // has five rows and the other types four.
        mRecyclerViewDetails.setNestedScrollingEnabled(false);
        mRecyclerViewDetails.setHasFixedSize(false);
        mRecyclerViewDetails.addItemDecoration(new GridColumnSpacingDecoration(2, (int) ResourceUtils.getDimension(this.rootView.getContext(), R.dimen.app_management_main_card_detail_grid_column_spacing), false));
        mRecyclerViewDetails.addItemDecoration(new GridRowSpacingDecoration(2, (int) ResourceUtils.getDimension(this.rootView.getContext(), R.dimen.app_management_main_card_detail_grid_row_spacing), false));
    }

    @Override
    public void onBind(SuggestionItem item) {
        // Stored before bindCardText, which reads it.
        this.cardItem = item;
        bindCardText();
    }

    /**
     * Both views show the type's title string rather than InfoType.toString(), which ArrayAdapter
     * would use by default.
     */
    public class InfoTypeSpinnerAdapter extends ArrayAdapter<InfoType> {

        public InfoTypeSpinnerAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view when given, otherwise inflates the dropdown row. The root is
            // cast to TextView, so the layout must be a bare TextView.
            View view = convertView;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.common_spinner_dropdown_item, null);
            }
            InfoType item = getItem(position);
            if (item != null) {
                ((TextView) view).setText(getContext().getString(item.titleRes));
            }

            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // Same as getDropDownView but with the closed-state layout.
                view = View.inflate(getContext(), R.layout.controlbar_spinner_item, null);
            }
            InfoType item = getItem(position);
            if (item != null) {
                ((TextView) view).setText(getContext().getString(item.titleRes));
            }

            return view;
        }

    }

    /**
     * Inner class so each row can reach the outer rootView for its context; rows belong to one
     * card binder.
     */
    public class InfoTypeDetailsItem extends BaseItem<InfoTypeDetailsItem.ViewHolder> {

        public InfoType.InfoTypeSegment segment;

        public InfoTypeDetailsItem(InfoType.InfoTypeSegment segment) {
            // The segment label is resolved once here and passed to BaseItem.
            super(rootView.getContext().getString(segment.labelRes));
            this.segment = segment;
        }

        @Override
        public ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
            return new ViewHolder(itemView, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder viewHolder, int position, List payloads) {
            viewHolder.mDotIcon.setColor(ResourceUtils.getColor(rootView.getContext(), segment.colorRes));
            viewHolder.mTextViewTitle.setText(rootView.getContext().getString(segment.labelRes));
            // The percent is recomputed with a live query and truncated toward zero, so 33.9 shows
            // as 33; the rows can therefore add up to less than 100.
            viewHolder.mTextViewPercent.setText(new PercentFormatter().get(rootView.getContext(), Integer.valueOf((int) segment.getPercent())));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_app_management_main_info_detail;
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor, which bindViewHolder relies
         * on.
         */
        public class ViewHolder extends FlexibleViewHolder {

            @BindView(R.id.image_view_icon)
            public ShapedBackgroundIconView mDotIcon;

            @BindView(R.id.text_view_title)
            public TextView mTextViewTitle;

            @BindView(R.id.text_view_percent)
            public TextView mTextViewPercent;

            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                ButterKnife.bind(this, itemView);
            }
        }

    }


    @OnClick(R.id.button_setting)
    public void onClickButton(View view) {
        // Fires the fixed-label analytics event for the manage button before navigating; the
        // constructor ignores its null argument.
        new ManageActionEvent(null).startAction(new Event(EventType.OnBtnClicked));

        InfoType infoType = (InfoType) mInfoTypeSpinner.getSelectedItem();
        ParamMap eventBuilder = new ParamMap(getClass());
        Bundle bundle = new Bundle();

        // Every type sets main sort NONE and a sub-sort matching what the chart groups by; the
        // default branch is not reached with the three current types and would leave the bundle
        // empty.
        switch (infoType) {
            case LastUsedDate:
                bundle.putSerializable("EXTRA_INIT_SORT_TYPE", AppSortComparators.SortType.NONE);
                bundle.putSerializable("EXTRA_INIT_SORT_SUB_TYPE", AppSortComparators.SortType.SORT_LAST_USING_DATE);
                break;
            case InstalledDate:
                bundle.putSerializable("EXTRA_INIT_SORT_TYPE", AppSortComparators.SortType.NONE);
                bundle.putSerializable("EXTRA_INIT_SORT_SUB_TYPE", AppSortComparators.SortType.SORT_FIRST_INSTALLED_DATE);
                break;
            case UserScore:
                bundle.putSerializable("EXTRA_INIT_SORT_TYPE", AppSortComparators.SortType.NONE);
                bundle.putSerializable("EXTRA_INIT_SORT_SUB_TYPE", AppSortComparators.SortType.SORT_USER_SCORE);
                break;
            default:
                break;
        }

        // The bundle is handed to the app list page action under IntentExtra.
        eventBuilder.put(ParamKey.IntentExtra, bundle);
        ActionType.ShowAppManagementListPage.getItem().startAction(new Event(EventType.OnBtnClicked, eventBuilder));
    }

    @OnItemSelected(R.id.spinner_information_type)
    public void onSortTypeItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's current selection already equals position here.
        updateCircleChart();

        AppPrefs instance = AppPrefs.INSTANCE;
        // The old value is read before it is overwritten so the change can be detected below.
        int sortIndex = instance.getLastMainCardSelectedIndex();
        instance.setLastMainCardSelectedIndex(position);

        // Relies on onBind having set cardItem before the first selection event.
        bindCardText();

        InfoType infoType = (InfoType) mInfoTypeSpinner.getSelectedItem();
        // Rebuilds the rows for the new type; the row count switches between four and five.
        detailsAdapter.updateDataSet(createDetailItems(infoType.segments));

        // Logs only real changes, so restoring the saved index during setup sends no event. The
        // forced InstalledDate selection differs from a different saved index, so it does log and
        // also overwrites the saved choice.
        if (sortIndex != position) {
            ParamMap eventBuilder = new ParamMap(this.getClass());
            // The InfoType goes in ParamKey.Type so GraphEventLabelProvider can pick the label.
            eventBuilder.put(ParamKey.Type, infoType);

            new GraphEventLabelProvider(null).startAction(new Event(EventType.OnBtnClicked, eventBuilder));
        }

    }

    /**
     * Builds the analytics label from the InfoType carried in ParamKey.Type.
     */
    @FirebaseEvent
    public class GraphEventLabelProvider extends ActionItem {

        /**
         * The argument is ignored.
         */
        public GraphEventLabelProvider(CardLayoutManager layoutManager) {
        }

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            // Without a Type param, or for a type not listed, the label is null.
            if (event.params.containsKey(ParamKey.Type)) {
                InfoType infoType = (InfoType) event.params.get(ParamKey.Type);
                switch (infoType) {
                    case LastUsedDate:
                        return "APP_502_Graph_Use";
                    case InstalledDate:
                        return "APP_502_Graph_Install";
                    case UserScore:
                        return "APP_502_Graph_Point";
                }
            }
            return null;
        }
    }

    @FirebaseEvent(label = "APP_502_Manage")
    public class ManageActionEvent extends ActionItem {

        /**
         * The argument is ignored; the label is fixed in the annotation.
         */
        public ManageActionEvent(CardLayoutManager layoutManager) {
        }
    }

}
