package com.dorvira.alyac.ui.custom_views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.CheckableTextCheckedChangeListener;

/**
 * A text that is checked or not: the checked state is drawn through state_checked, a click
 * toggles it, the listener hears each change, and the state survives a view state save.
 */
public class CheckableTextView extends AppCompatTextView implements Checkable {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public boolean checked;
    public CheckableTextCheckedChangeListener onCheckedChangeListener;

    public CheckableTextView(final Context context) {
        super(context);
    }

    public CheckableTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(final boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(final CheckableTextCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.checked = checked;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setChecked(ss.checked);
    }

    /**
     * The checked flag is written after the base state, as CheckableTextStateCreator reads it.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new CheckableTextStateCreator();

        public boolean checked;

        public SavedState(final Parcelable superState) {
            super(superState);
        }

        public SavedState(final Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeValue(checked);
        }
    }
}
