/*
 * Shows apps ranked by battery usage, with a sortable list under a summary header that collapses
 * as the page scrolls. onCreate registers for events and shows a progress dialog, and onCreateView
 * binds the views, starts the background task BATTERY_USING_APP_LIST_INFO, and sets up the adapter
 * and sort spinner. When BatteryUsingAppListRefreshFinished arrives, a type-2 BatteryUsageTask
 * refreshes the data, fills the summary, installs the scroll behaviour and hides the dialog.
 * Spinner choices and the toolbar sort action run type 0, and onResume runs type 1 after a stop
 * click. The views and adapter are public fields that BatteryUsageTask and HeaderAlphaUpdater read
 * directly.
 */
package battery;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionItem;
import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.battery4.BatteryFeatureManager;
import app.dialog.InnerProgressDialog;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.format.TemperatureFormatter;
import app.home.MenuConfig;
import app.home.TabStyle;
import app.model.HtmlUtils;
import app.navigation.BasePageFragment;
import appusage.battery.SortType;
import battery.usage.BatteryUsageAdapter;
import intents.ActionType;
import event.bus.PageFragmentType;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import uk.DividerItemDecoration;
import uk.SectionDividerDecoration;

public class BatteryUsingAppFragment extends BasePageFragment implements HasUiState, MenuConfig {

    public RecyclerView appList;
    public LinearLayout listHeader;
    public RelativeLayout summaryContainer;
    public LinearLayout summaryLayout;
    public View emptyArea;
    /**
     * Also serves as a flag: non-null means the scroll behaviour is installed on the current view.
     * onDestroyView resets it to null.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    public Spinner sortSpinner;
    public ViewGroup scrollView;
    public TextView batteryTitleView;
    public TextView batterySubTitleView;
    public TextView batteryCountView;

    /**
     * Stays null until onCreateView runs. getMenuResourceId, onResume and the sort handlers
     * dereference it, so they depend on that order.
     */
    public BatteryUsageAdapter adapter = null;
    /**
     * Index i matches spinner position i: 0 is battery, 1 is name and 2 is last used. The list is
     * filled at the end of onCreateView.
     */
    public final ArrayList<SortType> sortTypes = new ArrayList<>();
    /**
     * Formats the battery temperature shown in the summary title.
     */
    public final TemperatureFormatter batteryInfoFormatter = new TemperatureFormatter();

    /**
     * The toolbar action returned by getMenuItems; running it reverses the sort direction.
     */
    public class SortOrderAction extends ActionItem {
        @Override
        public final void doStartAction(Event event) {
            BatteryUsingAppFragment.this.onClickSortOrder();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_battery_using_app_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the unregister in onDestroy, so events reach onEvent for the whole fragment
        // lifetime.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.BatteryUsingRunningAppPageFragment, this);
        // The dialog stays up until a type-2 task reaches its post-execute step.
        InnerProgressDialog.showProgressDialog(getContext(), "", false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Stops before any findViewById when the base class produced no view.
        if (contentView == null) {
            return null;
        }

        this.batteryTitleView = (TextView) contentView.findViewById(R.id.text_view_info_battery_title);
        this.batterySubTitleView = (TextView) contentView.findViewById(R.id.text_view_info_battery_sub_title);
        this.batteryCountView = (TextView) contentView.findViewById(R.id.text_view_battery_using_app_count);
        this.appList = (RecyclerView) contentView.findViewById(R.id.recycler_view_battery_using_app_list);
        this.sortSpinner = (Spinner) contentView.findViewById(R.id.spinner_battery_using_app_sort_type);
        this.scrollView = (ViewGroup) contentView.findViewById(R.id.nested_scroll_view);
        this.summaryLayout = (LinearLayout) contentView.findViewById(R.id.linear_layout_summary_info);
        this.summaryContainer = (RelativeLayout) contentView.findViewById(R.id.relative_layout_summary);
        this.listHeader = (LinearLayout) contentView.findViewById(R.id.linear_layout_list_header);
        this.emptyArea = contentView.findViewById(R.id.empty_area);
        // onSortTypeItemSelected indexes sortTypes, which is filled further down in this method.
        this.sortSpinner.setOnItemSelectedListener(new SortTypeSelectionListener(this));


        if (getActivity() instanceof SubPageActivity) {
            ((SubPageActivity) getActivity()).showToolbarBottomLine(false);
        }

        // This method doesn't wait for the task to finish; the list is filled when onEvent
        // receives BatteryUsingAppListRefreshFinished.
        TaskRegistry.Battery.getBackgroundTask("BATTERY_USING_APP_LIST_INFO").start(null);

        this.adapter = new BatteryUsageAdapter();
        this.appList.setAdapter(this.adapter);
        this.appList.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list moves with the enclosing scrollView rather
        // than scrolling by itself.
        this.appList.setHasFixedSize(true);
        this.appList.setNestedScrollingEnabled(false);

        // One divider drawable serves both the item decoration and the section decoration.
        Drawable d = ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider);
        this.appList.addItemDecoration(new DividerItemDecoration(d));
        this.appList.addItemDecoration(new SectionDividerDecoration(d));

        ArrayAdapter<CharSequence> sortTypeAdapter = ArrayAdapter.createFromResource(getContext(), R.array.battery_using_app_sort_type_menu, R.layout.controlbar_spinner_item);
        sortTypeAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
        this.sortSpinner.setAdapter(sortTypeAdapter);

        this.sortTypes.add(SortType.SORT_TYPE_BATTERY);
        this.sortTypes.add(SortType.SORT_TYPE_NAME);
        this.sortTypes.add(SortType.SORT_TYPE_LASTUSED);

        return contentView;
    }

    @Override
    public int getMenuResourceId() {
        // Chooses the icon from the current direction, and it is re-read after each sort that
        // returns true.
        if (this.adapter.isAscendingOrder()) {
            return R.drawable.btn_nv_ascending_white;
        }
        return R.drawable.btn_nv_descending_white;
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        return Collections.singletonList(new SortOrderAction());
    }

    @Override
    public int getTitleStringId() {
        return R.string.battery_using_app_title;
    }

    @Override
    public TabStyle getResType() {
        return TabStyle.Icon;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return EnumSet.of(UiState.Colored);
    }

    public void onSortTypeItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // A sort task starts only when the chosen type differs from the adapter's current one, so
        // picking the active type again does nothing.
        SortType selectedType = sortTypes.get(position);

        if (this.adapter.getCurrentSortType() != selectedType) {

            new BatteryUsageTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SortType[]{selectedType});
        }
    }

    public void onClickSortOrder() {

        BatteryUsageAdapter adapter = this.adapter;
        // The direction is flipped first and the adapter then re-sorts by the same type, so only
        // the order changes.
        adapter.setAscendingOrder(!adapter.isAscendingOrder());
        new BatteryUsageTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SortType[]{this.adapter.getCurrentSortType()});

    }

    @Override
    public void onEvent(Event event) {
        // All other event types are ignored.
        if (event.type == EventType.BatteryUsingAppListRefreshFinished) {

            new BatteryUsageTask(this, 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs the stopped-info update only after a stop was clicked. This call uses execute,
        // while the other tasks run on THREAD_POOL_EXECUTOR.
        if (this.adapter.isClickedStop()) {
            new BatteryUsageTask(this, 1).execute(new Void[0]);
        }

        ActionType.HideFloatingView.getItem().startAction(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.BatteryUsingRunningAppPageFragment, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the refresh task installs the behaviour again on a recreated view.
        if (this.scrollListener != null) {
            this.scrollView.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            this.scrollListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.scrollListener != null) {
            this.scrollView.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        }
    }

    /**
     * Calls updateData first so that the counts read afterwards reflect the new data. The subtitle
     * and the HTML count label both format the adapter's item count for the default locale, so
     * 1234 items becomes "1,234" in English.
     */
    public static void refreshSummary(BatteryUsingAppFragment fragment) {
        fragment.adapter.updateData();

        fragment.batteryTitleView.setText(fragment.getString(R.string.battery_using_app_info_title,
                fragment.batteryInfoFormatter.get(fragment.getContext(), BatteryFeatureManager.INSTANCE.getBatteryTemperature())));

        fragment.batterySubTitleView.setText(fragment.getString(R.string.battery_using_app_info_sub_title,
                NumberFormat.getInstance().format(fragment.adapter.getItemCount())));

        fragment.batteryCountView.setText(HtmlUtils.fromHtml(fragment.getString(R.string.list_total_count,
                NumberFormat.getInstance().format(fragment.adapter.getItemCount()))));
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }
}
