/*
 * Week-day picker that inflates its layout into itself and treats the first child as a row of day
 * cells. The seven CheckableTextView cells sit at even child indices. They are labelled with short
 * weekday names and can get a background selector from XML. Days are read and written as numbers 1
 * to 7 with Sunday as 1, matching DateFormatSymbols, and day d maps to child index (d-1)*2.
 */
package com.dorvira.alyac.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import app.core.LayoutResources;
import com.dorvira.alyac.R;

import app.util4.LocaleUtils;

import app.widget.CheckableTextCheckedChangeListener;
import app.resource.ResourceUtils;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class WeekPickerLayout extends LinearLayout{
    public LinearLayout dayContainer;

    public WeekPickerLayout(Context context) {
        super(context);
        setupDays(null);
    }

    public WeekPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDays(attrs);
    }

    public WeekPickerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupDays(attrs);
    }

    public WeekPickerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupDays(attrs);
    }

    /**
     * inflate 하고 요일 이름과 배경 selector 세팅하기
     */
    public final void setupDays(AttributeSet attrs) {
        // Resource id of the selector drawable from XML; 0 means none was given, and the cells
        // keep their inflated background.
        int checkedColor = 0;
        if(attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WeekPickerLayout);
            try {
                checkedColor = typedArray.getResourceId(R.styleable.WeekPickerLayout_selector, 0);
            } finally {
                typedArray.recycle();
            }
        }

        // With this as the root, the layout is attached here and this view itself is returned, so
        // child 0 is the inflated layout's top view.
        ViewGroup view = (LinearLayout) inflate(getContext(), LayoutResources.week_picker_layout, this);
        dayContainer = (LinearLayout) view.getChildAt(0);

        DateFormatSymbols symbols;
        // Weekday names are Korean on a Korean locale and US English otherwise.
        if(LocaleUtils.isKorea()) {
            symbols = new DateFormatSymbols(Locale.KOREA); // Sunday is index 1
        } else {
            symbols = new DateFormatSymbols(Locale.US); // Sunday is index 1
        }

        // Index 0 of getShortWeekdays is empty, so the loop runs from 1 to 7; Saturday (7) goes to
        // child (7-1)*2 = 12.
        for(int i=1; i <= 7; ++i) {
            ((CheckableTextView) dayContainer.getChildAt((i - 1) * 2)).setText(symbols.getShortWeekdays()[i]);
            if(checkedColor != 0) {
                dayContainer.getChildAt((i - 1) * 2).setBackground(ResourceUtils.getDrawable(getContext(), checkedColor));
            }
        }
    }

    public void clearSelections() {
        // Children are found by type rather than by the even-index layout, so every Checkable
        // child is cleared.
        for(int i=0; i<dayContainer.getChildCount(); ++i) {
            if(dayContainer.getChildAt(i) instanceof Checkable) {
                ((Checkable) dayContainer.getChildAt(i)).setChecked(false);
            }
        }
    }

    public void allSelections() {
        for(int i=0; i<dayContainer.getChildCount(); ++i) {
            if(dayContainer.getChildAt(i) instanceof Checkable) {
                ((Checkable) dayContainer.getChildAt(i)).setChecked(true);
            }
        }
    }

    public Set<Integer> getCheckedDays() {
        // TreeSet returns the days in ascending order with no duplicates.
        Set<Integer> checkedDays = new TreeSet<>();
        for(int i=0; i<dayContainer.getChildCount(); ++i) {
            if(dayContainer.getChildAt(i) instanceof Checkable && ((Checkable) dayContainer.getChildAt(i)).isChecked()) {
                // Example: child index 12 gives 12/2+1 = 7, which is Saturday.
                checkedDays.add((i/2)+1); // 1 부터 시작되는 요일과 맞추기 위해 재보정.
            }
        }

        return checkedDays;
    }

    public void setCheckedDays(Set<Integer> days) {
        // Only the given days are checked, and others keep their state, so call clearSelections
        // first to replace a selection. Each day must be between 1 and 7 for its index to hold a
        // cell.
        for(int dayNum : days) {
            ((Checkable) dayContainer.getChildAt((dayNum - 1) * 2)).setChecked(true);
        }
    }

    public void setOnCheckChangedListener(CheckableTextCheckedChangeListener listener) {
        // The same listener instance is shared by all seven day cells.
        for(int i = 1; i <= 7; i++) {
            ((CheckableTextView) dayContainer.getChildAt((i - 1) * 2)).setOnCheckedChangeListener(listener);
        }
    }
}
