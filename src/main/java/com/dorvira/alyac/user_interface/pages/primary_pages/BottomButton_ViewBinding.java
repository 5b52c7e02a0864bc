/*
 * Binds the child views of a BottomButton to its fields by looking each one up by resource ID
 * under a root view, and clears those fields again on unbind. Constructing the binding fills the
 * fields, and unbind may then be called once, since a second call finds no target and throws.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class BottomButton_ViewBinding implements Unbinder {
    public BottomButton target;

    /**
     * Uses the button itself as the root, so the IDs are searched within the button's own view
     * tree.
     */
    public BottomButton_ViewBinding(BottomButton bottomButton) {
        this(bottomButton, bottomButton);
    }

    public BottomButton_ViewBinding(BottomButton bottomButton, View view) {
        this.target = bottomButton;
        // findRequiredViewAsType fails if an ID is absent or of the wrong type, and the quoted
        // field name labels that failure.
        bottomButton.mIcon = Utils.findRequiredViewAsType(view, R.id.image_view_inner_button_icon, "field 'mIcon'", ImageView.class);
        bottomButton.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_inner, "field 'mProgressBar'", ProgressBar.class);
        // mMark is bound as a plain View, with no type check.
        bottomButton.mMark = Utils.findRequiredView(view, R.id.frame_layout_danger_mark_area, "field 'mMark'");
        bottomButton.mExclamation = Utils.findRequiredViewAsType(view, R.id.image_view_exclamation, "field 'mExclamation'", ImageView.class);
        bottomButton.mExclamationValue = Utils.findRequiredViewAsType(view, R.id.text_view_count, "field 'mExclamationValue'", TextView.class);
        bottomButton.mTitle = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'mTitle'", TextView.class);
        bottomButton.mSummary = Utils.findRequiredViewAsType(view, R.id.text_view_summary, "field 'mSummary'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BottomButton bottomButton = this.target;
        if (bottomButton == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind hit the exception above.
        this.target = null;
        bottomButton.mIcon = null;
        bottomButton.mProgressBar = null;
        bottomButton.mMark = null;
        bottomButton.mExclamation = null;
        bottomButton.mExclamationValue = null;
        bottomButton.mTitle = null;
        bottomButton.mSummary = null;
    }
}
