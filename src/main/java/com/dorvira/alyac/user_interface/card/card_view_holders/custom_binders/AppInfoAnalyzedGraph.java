/*
 * A custom view that shows a label, a formatted score, and a horizontal bar whose width and colour
 * follow that score. Construction inflates the layout, binds the three child views and reads the
 * label from XML attributes. setValue updates the text, stores the score and schedules drawBar on
 * the chart area. drawBar also reruns whenever the view's size changes, so the bar follows the
 * measured width.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;


import formatter.ScoreColorProvider;
import formatter.ScoreTextFormatter;

import app.resource.ResourceUtils;

public class AppInfoAnalyzedGraph extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.text_view_name)
    public TextView mTextViewName;

    @BindView(R.id.bar_chart_area)
    public ViewGroup mChartArea;

    @BindView(R.id.text_view_value)
    public TextView mTextViewValue;

    /**
     * The score most recently passed to setValue; it is 0 before then and is read by drawBar.
     */
    public int value;

    public AppInfoAnalyzedGraph(Context context) {
        super(context);
        init(null);
    }

    public AppInfoAnalyzedGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AppInfoAnalyzedGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // The layout must be attached before ButterKnife.bind, which looks up the three child
        // views and throws if any is missing.
        addView(inflate(getContext(), R.layout.app_info_analyzed_graph, null));

        ButterKnife.bind(this);

        // attrs is null from the one-argument constructor; an absent attribute makes getString
        // return null, which leaves the name empty.
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.AppInfoAnalyzedGraph);

        try {
            mTextViewName.setText(styledAttributes.getString(0));
        } finally {
            // Recycled in finally so the array is released even if setText throws.
            styledAttributes.recycle();
        }
    }

    public final void drawBar() {
        // Clears the previous bar so that repeated calls do not stack bars.
        mChartArea.removeAllViews();
        View view = new View(getContext());
        view.setBackgroundColor(ResourceUtils.getColor(getContext(), new ScoreColorProvider().get(getContext(), value)));

        // bar width is the score's share of 10 across the chart area
        float value = mChartArea.getMeasuredWidth() * this.value / 10.0F;
        // Example: a chart area 200 px wide with a score of 7 gives 200 * 7 / 10 = 140 px. Before
        // layout the measured width is 0, so the bar is empty.
        mChartArea.addView(view, new FrameLayout.LayoutParams((int)value, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawBar();
    }

    public void setValue(int value) {
        mTextViewValue.setText(new ScoreTextFormatter().get(getContext(), value));
        this.value = value;

        // Posted rather than called directly, so drawing happens on a later turn of the UI loop,
        // when pending layout has had a chance to measure the chart area.
        mChartArea.post(AppInfoAnalyzedGraph.this::drawBar);
    }
}
