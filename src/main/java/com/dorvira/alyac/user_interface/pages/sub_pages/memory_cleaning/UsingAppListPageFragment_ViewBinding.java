/*
 * Looks up each view of the app-list page's layout and stores it in the matching
 * UsingAppListPageFragment field. It also wires three handlers: clicks on the check-all box go to
 * onClickCheckBoxAll, clicks on the clean button go to onCleanClick, and a long press on the
 * summary container goes to onTestLongClick. All lookups happen once, in the constructor. unbind
 * reverses them by nulling the fragment's fields and detaching the listeners from the three views
 * kept here. A binding can be unbound only once, because a second unbind throws
 * IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class UsingAppListPageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public UsingAppListPageFragment target;

    /**
     * Kept, along with the two views below, so unbind can still reach the views that carry
     * listeners after the fragment's own fields have been nulled.
     */
    public View checkAllView;

    public View cleanButtonView;

    public View summaryContainerView;

    public UsingAppListPageFragment_ViewBinding(final UsingAppListPageFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent from source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.mTextSummaryCount = Utils.findRequiredViewAsType(source, R.id.text_view_info_count, "field 'mTextSummaryCount'", TextView.class);
        target.mTextSummaryMemory = Utils.findRequiredViewAsType(source, R.id.text_view_info_memory, "field 'mTextSummaryMemory'", TypefaceTextView.class);
        target.mTextSummaryStatus = Utils.findRequiredViewAsType(source, R.id.text_view_info_status, "field 'mTextSummaryStatus'", TypefaceTextView.class);
        target.mSelectedCount = Utils.findRequiredViewAsType(source, R.id.text_view_selected_count, "field 'mSelectedCount'", TextView.class);
        target.mHeaderDivider = Utils.findRequiredViewAsType(source, R.id.text_view_divider, "field 'mHeaderDivider'", TextView.class);
        target.mSelectedMemory = Utils.findRequiredViewAsType(source, R.id.text_view_selected_memory, "field 'mSelectedMemory'", TextView.class);
        target.mCheckAllLabel = Utils.findRequiredViewAsType(source, R.id.text_view_check_label, "field 'mCheckAllLabel'", TextView.class);
        // The lookup and the cast are split so that the same View both fills mCheckAll and
        // receives the click listener.
        View view = Utils.findRequiredView(source, R.id.check_box_all_check, "field 'mCheckAll' and method 'onClickCheckBoxAll'");
        target.mCheckAll = Utils.castView(view, R.id.check_box_all_check, "field 'mCheckAll'", CheckableImageView.class);
        checkAllView = view;
        // The debouncing listener drops a rapid repeat click, so a quick double tap does not call
        // onClickCheckBoxAll twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCheckBoxAll(v);
            }
        });
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerAppList = Utils.findRequiredViewAsType(source, R.id.recycler_view_app_list, "field 'mRecyclerAppList'", RecyclerView.class);
        // mBottomContainer is a plain View with no handler, so no cast or listener is needed.
        view = Utils.findRequiredView(source, R.id.relative_layout_solve_btn_area, "field 'mBottomContainer'");
        target.mBottomContainer = view;
        view = Utils.findRequiredView(source, R.id.text_view_solve_button, "field 'mDoCleanLabel' and method 'onCleanClick'");
        target.mDoCleanLabel = Utils.castView(view, R.id.text_view_solve_button, "field 'mDoCleanLabel'", TextView.class);
        cleanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCleanClick(v);
            }
        });
        target.mSummaryInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_summary_info, "field 'mSummaryInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.relative_layout_summary, "field 'mSummaryContainer' and method 'onTestLongClick'");
        target.mSummaryContainer = Utils.castView(view, R.id.relative_layout_summary, "field 'mSummaryContainer'", RelativeLayout.class);
        summaryContainerView = view;
        // Returning true marks the long press as consumed, so the same gesture does not also
        // trigger a normal click.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onTestLongClick();
                return true;
            }
        });
        target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_list_header, "field 'mHeaderContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.empty_area, "field 'mEmptyArea'");
        target.mEmptyArea = view;
    }

    @Override
    public void unbind() {
        UsingAppListPageFragment target = this.target;
        // Guards against unbinding twice; target is cleared before the fields so a failure below
        // cannot allow a second pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextSummaryCount = null;
        target.mTextSummaryMemory = null;
        target.mTextSummaryStatus = null;
        target.mSelectedCount = null;
        target.mHeaderDivider = null;
        target.mSelectedMemory = null;
        target.mCheckAllLabel = null;
        target.mCheckAll = null;
        target.mNestedScrollView = null;
        target.mRecyclerAppList = null;
        target.mBottomContainer = null;
        target.mDoCleanLabel = null;
        target.mSummaryInfo = null;
        target.mSummaryContainer = null;
        target.mHeaderContainer = null;
        target.mEmptyArea = null;

        // The listeners are detached through the views held here, because the fragment's fields
        // were already set to null above.
        checkAllView.setOnClickListener(null);
        checkAllView = null;
        cleanButtonView.setOnClickListener(null);
        cleanButtonView = null;
        summaryContainerView.setOnLongClickListener(null);
        summaryContainerView = null;
    }
}
