/*
 * Abstract base for combined-chart renderers that only passes the animator and viewport handler on
 * to BaseRenderer.
 */
package chart.combined;

import animation.ChartAnimator;

import viewport.ViewPortHandler;

public abstract class CombinedRendererBase extends BaseRenderer {

    public CombinedRendererBase(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }
}
