/*
 * Connects the title and the two suggestion texts of the app management info row to the fields of
 * InfoViewItem.ViewHolder, and releases them in unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppManagementListPageFragment$InfoViewItem$ViewHolder_ViewBinding implements Unbinder {
    public AppManagementListPageFragment.InfoViewItem.ViewHolder holder;

    @UiThread
    public AppManagementListPageFragment$InfoViewItem$ViewHolder_ViewBinding(AppManagementListPageFragment.InfoViewItem.ViewHolder holder, View view) {
        this.holder = holder;

        // Lookups run in the constructor, so a row layout lacking any of these three ids fails as
        // soon as the holder is built rather than at first use.
        holder.mTitle = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'mTitle'", TextView.class);
        holder.mSuggestCount = Utils.findRequiredViewAsType(view, R.id.text_view_suggest_count, "field 'mSuggestCount'", TextView.class);
        holder.mSuggestSize = Utils.findRequiredViewAsType(view, R.id.text_view_suggest_size, "field 'mSuggestSize'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppManagementListPageFragment.InfoViewItem.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is cleared before the fields are nulled, so any later unbind call
        // throws.
        this.holder = null;

        holder.mTitle = null;
        holder.mSuggestCount = null;
        holder.mSuggestSize = null;
    }
}
