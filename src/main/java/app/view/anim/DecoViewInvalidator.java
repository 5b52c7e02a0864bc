/*
 * Redraws the DecoView whenever a series item reports display or animation progress, by calling
 * invalidate and ignoring the percent and value passed in.
 */
package app.view.anim;

import com.hookedonplay.decoviewlib.DecoView;

import com.hookedonplay.decoviewlib.charts.SeriesItem;

public final class DecoViewInvalidator
        implements SeriesItem.SeriesItemListener {

    private final DecoView view;

    public DecoViewInvalidator(DecoView view) {
        this.view = view;
    }

    @Override
    public void onSeriesItemDisplayProgress(float percent) {
        view.invalidate();
    }

    @Override
    public void onSeriesItemAnimationProgress(float percent, float currentValue) {
        view.invalidate();
    }
}
