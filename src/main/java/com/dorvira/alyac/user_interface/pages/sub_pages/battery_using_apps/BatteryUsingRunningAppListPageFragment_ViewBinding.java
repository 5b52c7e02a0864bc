/*
 * Links the fragment's view fields to views found under a given root, attaches a selection
 * listener to the sort spinner, and reverses all of it in unbind. Each lookup uses ButterKnife's
 * required-view helpers, which throw when an id is missing or the view has the wrong type. The
 * spinner view is kept in sortSpinnerView so that unbind can detach its listener later.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;


public class BatteryUsingRunningAppListPageFragment_ViewBinding implements Unbinder
{
	public BatteryUsingRunningAppListPageFragment target;

	public View sortSpinnerView;

	@UiThread
	public BatteryUsingRunningAppListPageFragment_ViewBinding(final BatteryUsingRunningAppListPageFragment target,
			View source)
	{
		this.target = target;

		View view;
		target.mInfoTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_info_battery_title, "field 'mInfoTitleTextView'", TextView.class);
		target.mInfoSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_info_battery_sub_title, "field 'mInfoSubTitleTextView'", TextView.class);
		target.mUsingAppCountTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_using_app_count, "field 'mUsingAppCountTextView'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_battery_using_app_list, "field 'mRecyclerView'", RecyclerView.class);
		// The spinner is fetched untyped, then cast, so one view serves as both the typed field
		// and the listener host; the description string names both users in lookup errors.
		view = Utils.findRequiredView(source, R.id.spinner_battery_using_app_sort_type, "field 'mSortSpinner' and method 'onSortTypeItemSelected'");
		target.mSortSpinner = Utils.castView(view, R.id.spinner_battery_using_app_sort_type, "field 'mSortSpinner'", Spinner.class);
		sortSpinnerView = view;
		((AdapterView<?>) view).setOnItemSelectedListener(new SortTypeSelectionListener(target));
		target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", ViewGroup.class);
		target.mSummaryInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_summary_info, "field 'mSummaryInfo'", LinearLayout.class);
		target.mSummaryContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_summary, "field 'mSummaryContainer'", RelativeLayout.class);
		target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_list_header, "field 'mHeaderContainer'", LinearLayout.class);
		target.mEmptyArea = Utils.findRequiredView(source, R.id.empty_area, "field 'mEmptyArea'");
	}

	@Override
	@CallSuper
	public void unbind()
	{
		BatteryUsingRunningAppListPageFragment target = this.target;
		// Clearing target before the fields makes a second unbind throw instead of silently
		// repeating the work.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mInfoTitleTextView = null;
		target.mInfoSubTitleTextView = null;
		target.mUsingAppCountTextView = null;
		target.mRecyclerView = null;
		target.mSortSpinner = null;
		target.mNestedScrollView = null;
		target.mSummaryInfo = null;
		target.mSummaryContainer = null;
		target.mHeaderContainer = null;
		target.mEmptyArea = null;

		((AdapterView<?>) sortSpinnerView).setOnItemSelectedListener(null);
		sortSpinnerView = null;
	}
}
