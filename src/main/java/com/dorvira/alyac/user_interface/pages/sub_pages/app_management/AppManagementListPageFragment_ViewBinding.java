/*
 * Connects an AppManagementListPageFragment to the views of its layout, and later detaches them.
 * The constructor looks up five views under the given root by resource id and writes each one
 * straight into a fragment field, so the fragment can use those fields only after this binding is
 * built. unbind may run only once: it drops its own reference and then nulls every field it set,
 * so the fragment stops holding the views.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class AppManagementListPageFragment_ViewBinding implements Unbinder {
	public AppManagementListPageFragment fragment;

	@UiThread
	public AppManagementListPageFragment_ViewBinding(AppManagementListPageFragment fragment, View source) {
		this.fragment = fragment;

		// Every lookup is required, so a view that is missing from the layout or has another type
		// stops the constructor with an exception whose message names the quoted field.
		fragment.mCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'mCustomHeaderBar'", CustomHeaderBarLayout.class);
		fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_app_list, "field 'mRecyclerView'", RecyclerView.class);
		fragment.mListEmptyLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_empty, "field 'mListEmptyLayout'", ViewGroup.class);
		fragment.mButtonDelete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'mButtonDelete'", PrimaryProcessButton.class);
		fragment.mDisplayAdLayout = Utils.findRequiredViewAsType(source, R.id.display_advertisement_layout, "field 'mDisplayAdLayout'", DisplayAdLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AppManagementListPageFragment fragment = this.fragment;
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The reference is cleared before the fields, so a repeat unbind hits the null check above
		// and throws.
		this.fragment = null;

		fragment.mCustomHeaderBar = null;
		fragment.mRecyclerView = null;
		fragment.mListEmptyLayout = null;
		fragment.mButtonDelete = null;
		fragment.mDisplayAdLayout = null;
	}
}
