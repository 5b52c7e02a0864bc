/*
 * Click listener for the select-all control. Type 0 applies the checkbox's current checked state
 * through selectAllExceptAIImage; any other type forwards the click to the checkbox with
 * performClick.
 */
package app.imagecomparison2;

import android.view.View;

import app.databinding.ImageComparisonListBinding;

public final class SelectAllClickListener implements View.OnClickListener {
    public final int type;
    public final ImageComparisonListFragment fragment;

    public SelectAllClickListener(ImageComparisonListFragment imageComparisonListFragment, int type) {
        this.type = type;
        this.fragment = imageComparisonListFragment;
    }

    public final void onClick(View view) {
        int type = this.type;
        ImageComparisonListFragment fragment = this.fragment;
        switch (type) {
            case 0:
                fragment.getViewModel().selectAllExceptAIImage(fragment.getBinding().checkBoxSelectAll.isChecked());
                return;
            default:
                // Forwarding lets a second view toggle the checkbox and run whatever click
                // listener the checkbox itself has.
                fragment.getBinding().checkBoxSelectAll.performClick();
                return;
        }
    }
}
