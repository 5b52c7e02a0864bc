/*
 * Connects the total-count text and the filter spinner of the app list header row to the fields of
 * AppListHeaderViewItem.ViewHolder, and clears them again in unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class AppManagementListPageFragment$AppListHeaderViewItem$ViewHolder_ViewBinding implements Unbinder {
    public AppManagementListPageFragment.AppListHeaderViewItem.ViewHolder holder;

    @UiThread
    public AppManagementListPageFragment$AppListHeaderViewItem$ViewHolder_ViewBinding(AppManagementListPageFragment.AppListHeaderViewItem.ViewHolder holder, View view) {
        this.holder = holder;

        // Each required lookup fails with an error naming the quoted field if the id is missing or
        // the view is of another type.
        holder.mTotalCount = Utils.findRequiredViewAsType(view, R.id.text_view_total_count, "field 'mTotalCount'", TypefaceTextView.class);
        holder.spinner = Utils.findRequiredViewAsType(view, R.id.spinner_app_list_filter, "field 'spinner'", Spinner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppManagementListPageFragment.AppListHeaderViewItem.ViewHolder holder = this.holder;
        // A second unbind call finds the holder already null and throws instead of clearing twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mTotalCount = null;
        holder.spinner = null;
    }
}
