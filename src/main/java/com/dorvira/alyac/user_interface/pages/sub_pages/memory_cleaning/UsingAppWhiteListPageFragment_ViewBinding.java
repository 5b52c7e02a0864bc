/*
 * Looks up the white-list page's header, two count labels, two tabs and the app list, and stores
 * each in the matching UsingAppWhiteListPageFragment field. Debounced clicks on the total tab go
 * to onClickHeaderTotalButton, and on the exclusion tab to onClickHeaderExclusionButton. unbind
 * nulls those fields, detaches both click listeners, and throws if it is called a second time.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;

public class UsingAppWhiteListPageFragment_ViewBinding implements Unbinder {
    public UsingAppWhiteListPageFragment target;

    /**
     * Both tab views are kept so unbind can detach their listeners after the fragment's fields are
     * nulled.
     */
    public View totalButtonView;

    public View exclusionButtonView;

    public UsingAppWhiteListPageFragment_ViewBinding(final UsingAppWhiteListPageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has the wrong class.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.linear_layout_header, "field 'mHeaderView'", LinearLayout.class);
        target.mTextTotalAppCount = Utils.findRequiredViewAsType(source, R.id.text_view_total_count, "field 'mTextTotalAppCount'", TextView.class);
        target.mTextExcludeAppCount = Utils.findRequiredViewAsType(source, R.id.text_view_exclsion_count, "field 'mTextExcludeAppCount'", TextView.class);
        // Lookup and cast are done separately so one View serves as both the field value and the
        // listener host.
        View view = Utils.findRequiredView(source, R.id.checkable_text_view_total, "field 'mCheckableTotal' and method 'onClickHeaderTotalButton'");
        target.mCheckableTotal = Utils.castView(view, R.id.checkable_text_view_total, "field 'mCheckableTotal'", CheckableTextView.class);
        totalButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHeaderTotalButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkable_text_view_exclusion, "field 'mCheckableExclusion' and method 'onClickHeaderExclusionButton'");
        target.mCheckableExclusion = Utils.castView(view, R.id.checkable_text_view_exclusion, "field 'mCheckableExclusion'", CheckableTextView.class);
        exclusionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHeaderExclusionButton(v);
            }
        });
        target.mRecyclerAppList = Utils.findRequiredViewAsType(source, R.id.recycler_view_app_list, "field 'mRecyclerAppList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UsingAppWhiteListPageFragment target = this.target;
        // Guards against unbinding twice; target is cleared first so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mTextTotalAppCount = null;
        target.mTextExcludeAppCount = null;
        target.mCheckableTotal = null;
        target.mCheckableExclusion = null;
        target.mRecyclerAppList = null;

        // The views kept above are used here because the fragment's fields are already null.
        totalButtonView.setOnClickListener(null);
        totalButtonView = null;
        exclusionButtonView.setOnClickListener(null);
        exclusionButtonView = null;
    }
}
