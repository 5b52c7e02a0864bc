/*
 * Connects the views of a BaseSolvingFragment to its layout. The constructor looks up each
 * required id in the root view, checks its type, assigns it to the fragment's field and attaches
 * click listeners for the solve button and the skip text. The two clickable views are also kept
 * here so that unbind can detach their listeners after it has nulled every field. unbind works
 * once per binding and throws if called again.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;



public class BaseSolvingFragment_ViewBinding implements Unbinder {
    @UiThread
    public BaseSolvingFragment_ViewBinding(BaseSolvingFragment baseSolvingFragment, View root) {
        this.target = baseSolvingFragment;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        baseSolvingFragment.mTextArea = Utils.findRequiredViewAsType(root, R.id.frame_layout_text_area, "field 'mTextArea'", ViewGroup.class);
        baseSolvingFragment.layoutCustomHeaderBar = Utils.findRequiredViewAsType(root, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
        baseSolvingFragment.mTextViewTitle = Utils.findRequiredViewAsType(root, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
        baseSolvingFragment.mTextViewSummary = Utils.findRequiredViewAsType(root, R.id.text_view_summary, "field 'mTextViewSummary'", TextView.class);
        baseSolvingFragment.mTextViewStatus = Utils.findRequiredViewAsType(root, R.id.text_view_status, "field 'mTextViewStatus'", TextView.class);
        baseSolvingFragment.mIssueDetectedContent = Utils.findRequiredViewAsType(root, R.id.linear_layout_detected_content, "field 'mIssueDetectedContent'", ViewGroup.class);
        baseSolvingFragment.mSolveButtonArea = Utils.findRequiredViewAsType(root, R.id.lineare_layout_solve_btn_area, "field 'mSolveButtonArea'", ViewGroup.class);
        // The clickable views are found and cast in two steps, so the raw View is kept for
        // attaching and later removing the listener.
        View view = Utils.findRequiredView(root, R.id.primary_process_button, "field 'mSolveButton' and method 'onClickSolveButton'");
        baseSolvingFragment.mSolveButton = Utils.castView(view, R.id.primary_process_button, "field 'mSolveButton'", PrimaryProcessButton.class);
        solveButtonView = view;
        // The listener forwards clicks to the fragment's onClickSolveButton.
        view.setOnClickListener(new SolveButtonClickListener(baseSolvingFragment));
        baseSolvingFragment.mMainLogo = Utils.findRequiredViewAsType(root, R.id.image_view_main_logo, "field 'mMainLogo'", ImageView.class);
        baseSolvingFragment.mProgressbarSolve = Utils.findRequiredViewAsType(root, R.id.progress_bar_solve, "field 'mProgressbarSolve'", ProgressBar.class);
        view = Utils.findRequiredView(root, R.id.text_skip, "field 'mTextViewSkip' and method 'onClickSkip'");
        baseSolvingFragment.mTextViewSkip = Utils.castView(view, R.id.text_skip, "field 'mTextViewSkip'", TextView.class);
        skipView = view;
        // The listener forwards clicks to the fragment's onClickSkip.
        view.setOnClickListener(new SkipClickListener(baseSolvingFragment));
        baseSolvingFragment.mFramelayoutCenterContents = Utils.findRequiredViewAsType(root, R.id.framelayout_center_contents, "field 'mFramelayoutCenterContents'", FrameLayout.class);

        baseSolvingFragment.displayAdLayoutWrapper = Utils.findRequiredViewAsType(root, R.id.display_ad_layout_wrapper, "field 'displayAdLayoutWrapper'", FrameLayout.class);
        // No cast is needed because the field is a plain View.
        baseSolvingFragment.viewLayoutEmptyArea = Utils.findRequiredView(root, R.id.view_layout_solve_empty_area, "field 'viewLayoutEmptyArea'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSolvingFragment baseSolvingFragment = this.target;
        // Clearing target first makes a second call fail here instead of touching fields that are
        // already null.
        if (baseSolvingFragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        baseSolvingFragment.mTextArea = null;
        baseSolvingFragment.layoutCustomHeaderBar = null;
        baseSolvingFragment.mTextViewTitle = null;
        baseSolvingFragment.mTextViewSummary = null;
        baseSolvingFragment.mTextViewStatus = null;
        baseSolvingFragment.mIssueDetectedContent = null;
        baseSolvingFragment.mSolveButtonArea = null;
        baseSolvingFragment.mSolveButton = null;
        baseSolvingFragment.mMainLogo = null;
        baseSolvingFragment.mProgressbarSolve = null;
        baseSolvingFragment.mTextViewSkip = null;
        baseSolvingFragment.mFramelayoutCenterContents = null;
        baseSolvingFragment.displayAdLayoutWrapper = null;
        baseSolvingFragment.viewLayoutEmptyArea = null;
        // Removing the listeners drops the only references they hold to the fragment.
        this.solveButtonView.setOnClickListener(null);
        this.solveButtonView = null;
        this.skipView.setOnClickListener(null);
        this.skipView = null;
    }

    /**
     * target is null once unbind has run; skipView and solveButtonView exist only so their
     * listeners can be removed.
     */
    public BaseSolvingFragment target;
    public View skipView;
    public View solveButtonView;
}
