/*
 * Image view with three visual states, unchecked, middle and checked, exposed as drawable states
 * so a selector can pick an image for each one. setState stores the state, sets the Checkable flag
 * to true only for CHECKED, and then refreshes the drawable state. That refresh calls
 * onCreateDrawableState, which merges in the matching attribute. setChecked alone only changes the
 * flag, and toggle does nothing.
 */
package com.dorvira.alyac.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class ThreeStateCheckableImageView extends AppCompatImageView implements Checkable {

    /**
     * 체크 가능한 이미지 3가지 상태 Enum
     */
    public enum CheckState {
        UNCHECKED,
        MIDDLE,
        CHECKED
    }

    /**
     * These single-attribute arrays are merged into the drawable state, so selector items with
     * state_middle or state_checked match them.
     */
    public static final int[] MIDDLE_STATE_SET = {android.R.attr.state_middle};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public CheckState state = CheckState.UNCHECKED ;
    public boolean checked = false ;

    /**
     * This constructor is used by LayoutInflater.
     */
    public ThreeStateCheckableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeStateCheckableImageView(final Context context) {
        super(context);
    }

    public ThreeStateCheckableImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is reserved because at most one attribute, checked or middle, is merged
        // below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        // The state field is public and setState accepts null, so a null state adds nothing and
        // draws like UNCHECKED.
        if(state != null) {
            switch(state) {
                case CHECKED:
                    mergeDrawableStates(drawableState, CHECKED_STATE_SET);
                    break;
                case MIDDLE:
                    mergeDrawableStates(drawableState, MIDDLE_STATE_SET);
                    break;
                case UNCHECKED:
                default:
                    break;
            }
        }

        return drawableState;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public CheckState getState() {
        return state;
    }

    @Override
    public void setChecked(final boolean checked) {
        // Only the flag is stored and drawables are not refreshed, so a direct call can leave
        // checked out of step with state.
        this.checked = checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
    }

    public void setState(final CheckState state) {
        this.state = state;

        // A null state matches neither branch, so the checked flag keeps its previous value.
        if(this.state == CheckState.CHECKED) {
            setChecked(true);
        } else if(this.state == CheckState.UNCHECKED || this.state == CheckState.MIDDLE) {
            setChecked(false);
        }

        refreshDrawableState();
    }

}
