/*
 * Candle renderer for a combined chart that draws nothing itself. drawData and drawValues throw as
 * soon as the chart holds any candle data set, so they return normally only when there is none.
 * drawHighlighted looks up each highlighted data set by its index. initBuffers and drawExtras are
 * empty.
 */
package chart.combined;

import android.graphics.Canvas;

import java.util.Iterator;
import java.util.List;

import animation.ChartAnimator;

import viewport.ViewPortHandler;

import dataprovider.CandleDataProvider;

import dataset.CandleDataSet;

import highlight.Highlight;

import chartdata.CandleData;

import collection.CollectionUtils;

public class CandleStickRenderer extends ChartRenderer {

    /**
     * Source of the candle data read by drawData, drawValues and drawHighlighted.
     */
    public final CandleDataProvider mChartController;

    public CandleStickRenderer(CandleDataProvider chartController, ChartAnimator animator,
            ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChartController = chartController;
    }

    @Override
    public void initBuffers() {

    }

    @Override
    public void drawData(Canvas c) {
        Iterator<CandleDataSet> iterator = mChartController.getCandleData().getDataSets().iterator();
        // Any data set at all ends in the exception CollectionUtils builds from the iterator.
        if (iterator.hasNext()) {
            throw CollectionUtils.unexpectedElement(iterator);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        // When the inherited readiness check fails, nothing else is checked.
        if (!isReady(mChartController)) {
            return;
        }

        CandleData data = mChartController.getCandleData();
        List<CandleDataSet> dataSets = data.getDataSets();
        if (dataSets.size() > 0) {
            // throw null raises a NullPointerException, so a null first set and a non-null one end
            // in different exception types.
            if (dataSets.get(0) == null) {
                throw null;
            }
            throw new ClassCastException();
        }
    }

    @Override
    public void drawExtras(Canvas c) {

    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CandleData candleData = mChartController.getCandleData();

        // An empty highlight array only fetches the candle data.
        for (Highlight high : indices) {
            candleData.getDataSetByIndex(high.getDataSetIndex());
        }
    }
}
