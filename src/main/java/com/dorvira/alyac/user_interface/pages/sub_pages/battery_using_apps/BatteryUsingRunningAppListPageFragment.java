/*
 * Shows running apps with battery details under a summary header, with a spinner that picks the
 * sort key and a menu button that flips between ascending and descending order. onCreateView binds
 * the views, starts a background info task, sets up the RecyclerView and spinner, and fills
 * sortTypes in spinner order. When a BatteryUsingAppListRefreshFinished event arrives through
 * EventTaxiHub, RefreshInfoTask is started, and refreshInfo reloads the adapter and rewrites the
 * summary texts. Sorting runs in sorting.SortTask, started by spinner selection, by the order
 * toggle and from onResume. Later callbacks use the adapter created in onCreateView, so they need
 * onCreateView to have run first.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps;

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

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps.adapter.BatteryUsingRunningAppListAdapter;
import app.dialog.InnerProgressDialog;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import intents.ActionType;
import appusage.battery.SortType;

import app.event.EventType;

import event.bus.PageFragmentType;

import app.di3.TaskRegistry;

import uk.DividerItemDecoration;
import uk.SectionDividerDecoration;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.actions.HasUiState;
import app.actions.UiState;

import app.format.TemperatureFormatter;

import app.model.HtmlUtils;

import app.battery4.BatteryFeatureManager;

import app.home.TabStyle;
import app.home.MenuConfig;

/**
 * Page listing running apps by battery use, with a sort-type spinner and an ascending/descending
 * toggle in the menu. It receives events as PageFragmentType.BatteryUsingRunningAppPageFragment between
 * onCreate and onDestroy.
 */
public class BatteryUsingRunningAppListPageFragment extends BasePageFragment implements HasUiState, MenuConfig
{

	/**
	 * Menu action that only forwards a tap on the sort-order button to onClickSortOrder.
	 */
	public class SortOrderAction extends ActionItem
	{
		@Override
		public final void doStartAction(Event event)
		{
			onClickSortOrder();
		}
	}


	/**
	 * These two overrides ignore their arguments: the label is always empty and the parameter
	 * bundle is always null.
	 */
	@Override
	public String getCustomLabel(Event event, Annotation annotation)
	{
		return "";
	}

	@Override
	public Bundle getParameter(Event event, Annotation annotation)
	{
		return null;
	}

	/**
	 * ButterKnife.bind in onCreateView sets these fields, and unbind in the binding class sets
	 * them back to null.
	 */
	@BindView(R.id.relative_layout_summary)
	RelativeLayout mSummaryContainer;
	@BindView(R.id.empty_area)
	View mEmptyArea;
	@BindView(R.id.linear_layout_list_header)
	LinearLayout mHeaderContainer;
	@BindView(R.id.linear_layout_summary_info)
	LinearLayout mSummaryInfo;
	@BindView(R.id.text_view_info_battery_title)
	TextView mInfoTitleTextView;
	@BindView(R.id.text_view_info_battery_sub_title)
	TextView mInfoSubTitleTextView;
	@BindView(R.id.text_view_battery_using_app_count)
	TextView mUsingAppCountTextView;
	@BindView(R.id.recycler_view_battery_using_app_list)
	RecyclerView mRecyclerView;
	@BindView(R.id.spinner_battery_using_app_sort_type)
	Spinner mSortSpinner;
	@BindView(R.id.nested_scroll_view)
	ViewGroup mNestedScrollView;

	/**
	 * Detached from the nested scroll view's observer in onDetach, but only when it is non-null.
	 */
	public ViewTreeObserver.OnScrollChangedListener scrollListener;

	public BatteryUsingRunningAppListAdapter adapter = null;
	/**
	 * Maps a spinner position to a SortType, so index i must match the i-th entry of
	 * battery_using_app_sort_type_menu; a new menu entry needs a matching add in onCreateView.
	 */
	public final ArrayList<SortType> sortTypes = new ArrayList<SortType>();

	public final TemperatureFormatter infoFormatter = new TemperatureFormatter();

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// A null root ends setup here, before binding, so adapter stays null.
		if (rootView == null)
		{
			return null;
		}

		ButterKnife.bind(this, rootView);
		if (getActivity() instanceof SubPageActivity)
		{
			((SubPageActivity) getActivity()).showToolbarBottomLine(false);
		}

		TaskRegistry.Battery.getBackgroundTask("BATTERY_USING_APP_LIST_INFO").start(null);

		adapter = new BatteryUsingRunningAppListAdapter();
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));  // Or GridLayoutManager
		mRecyclerView.setHasFixedSize(true); // Size of RV will not change
		mRecyclerView.setNestedScrollingEnabled(false);

		Drawable divider = ContextCompat.getDrawable((getActivity().getApplicationContext()),
				R.drawable.list_divider);
		// Both decorations draw with the same divider drawable.
		mRecyclerView.addItemDecoration(new SectionDividerDecoration(divider));
		mRecyclerView.addItemDecoration(new DividerItemDecoration(divider));

		ArrayAdapter<CharSequence> spinnerAdapter =
				ArrayAdapter.createFromResource(getContext(), R.array.battery_using_app_sort_type_menu,
						R.layout.controlbar_spinner_item);
		spinnerAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);

		mSortSpinner.setAdapter(spinnerAdapter);

		// Order matches the entries of battery_using_app_sort_type_menu
		sortTypes.add(SortType.SORT_TYPE_BATTERY);
		sortTypes.add(SortType.SORT_TYPE_NAME);
		sortTypes.add(SortType.SORT_TYPE_LASTUSED);

		return rootView;
	}

	@OnItemSelected(R.id.spinner_battery_using_app_sort_type)
	public void onSortTypeItemSelected(AdapterView<?> adapterView, View view, int position, long id)
	{
		// The position indexes sortTypes directly; for example, position 1 gives SORT_TYPE_NAME
		// and position 2 gives SORT_TYPE_LASTUSED.
		SortType sortType = sortTypes.get(position);
		// Choosing the key the adapter already uses starts no sort, and this includes the
		// spinner's own first selection callback when that key matches.
		if (adapter.getCurrentSortType() == sortType)
		{
			return;
		}

		// Mode 0 with the chosen key runs on AsyncTask's thread pool rather than on the default
		// serial executor.
		new sorting.SortTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SortType[]{sortType});
	}

	/**
	 * updateData runs first, so both count texts use the refreshed item count. For example, 1234
	 * items appears as "1,234" in an English locale, because NumberFormat uses the default
	 * locale's grouping.
	 */
	public static void refreshInfo(BatteryUsingRunningAppListPageFragment me)
	{
		me.adapter.updateData();

		me.mInfoTitleTextView.setText(me.getString(R.string.battery_using_app_info_title,
				me.infoFormatter.get(me.getContext(), BatteryFeatureManager.INSTANCE.getBatteryTemperature())
		));
		me.mInfoSubTitleTextView.setText(me.getString(R.string.battery_using_app_info_sub_title,
				NumberFormat.getInstance().format(me.adapter.getItemCount())
		));
		// The total-count string is parsed as HTML, so any markup in it shows as styled text.
		me.mUsingAppCountTextView.setText(HtmlUtils.fromHtml(
				me.getString(R.string.list_total_count,
						NumberFormat.getInstance().format(me.adapter.getItemCount()))));
	}

	@Override
	public int getLayoutResId()
	{
		return R.layout.fragment_page_battery_using_app_list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy; both must use the same PageFragmentType.
		EventTaxiHub.registerTaxiDestination(PageFragmentType.BatteryUsingRunningAppPageFragment, this);

		InnerProgressDialog.showProgressDialog(getContext(), "", false);

	}

	@Override
	public void onEvent(Event event)
	{
		// Only the refresh-finished event is acted on; every other event type is ignored.
		if (event.type == EventType.BatteryUsingAppListRefreshFinished)
		{
			new RefreshInfoTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Only when the adapter reports isClickedStop, this runs SortTask in mode 1 with no sort
		// key on AsyncTask's default executor.
		if(adapter.isClickedStop())
		{
			new sorting.SortTask(this, 1)
					.execute(new Void[0]);
		}
		// The floating view is hidden on every resume, whatever the sort state.
		ActionType.HideFloatingView.getItem()
				.startAction(null);
	}


	@Override
	public void onDetach()
	{
		super.onDetach();
		// The guard skips removal when no listener was ever set.
		if (scrollListener != null)
		{
			mNestedScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
		}
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventTaxiHub.unregisterTaxiDestination(PageFragmentType.BatteryUsingRunningAppPageFragment, this);

	}

	@Override
	public TabStyle getResType()
	{
		return TabStyle.Icon;
	}

	@Override
	public int getTitleStringId()
	{
		return R.string.battery_using_app_title;
	}

	@Override
	public EnumSet<UiState> getUiState()
	{
		return EnumSet.of(UiState.Colored);
	}

	@Override
	public List<SuggestionItem> getMenuItems()
	{
		return Collections.singletonList(
				new SortOrderAction()
		);
	}

	@Override
	public int getMenuResourceId()
	{
		// The icon follows the adapter's current order; this reads the adapter, so it only works
		// after onCreateView.
		final boolean isAscending = adapter.isAscendingOrder();

		return isAscending
				? R.drawable.btn_nv_ascending_white
				: R.drawable.btn_nv_descending_white;
	}

	public void onClickSortOrder()
	{
		// The flag is flipped before the sort starts, so SortTask re-sorts by the same key in the
		// new order; for example, name descending becomes name ascending.
		boolean isAscending = adapter.isAscendingOrder();
		adapter.setAscendingOrder(!isAscending);

		new sorting.SortTask(this, 0)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SortType[]{adapter.getCurrentSortType()});
	}


}
