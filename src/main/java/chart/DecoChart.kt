package chart

import com.dorvira.alyac.R
import com.hookedonplay.decoviewlib.DecoView
import com.hookedonplay.decoviewlib.charts.SeriesItem
import com.hookedonplay.decoviewlib.events.DecoEvent
import app.resource.ResourceUtils

/**
 * The reward dashboard's ring: a full background track and a progress arc over 0 to 100 percent.
 * init must run before updateProgress.
 */
class DecoChart(private val decoView: DecoView) {

    private var progressIndex = -1

    fun init() {
        val context = decoView.context
        decoView.deleteAll()
        decoView.addSeries(SeriesItem.Builder(ResourceUtils.getColor(context, R.color.reward_chart_color_background))
                .setRange(0f, 100f, 100f)
                .build())
        progressIndex = decoView.addSeries(SeriesItem.Builder(ResourceUtils.getColor(context, R.color.reward_chart_color))
                .setRange(0f, 100f, 0f)
                .setInitialVisibility(true)
                .setCapRounded(true)
                .build())
    }

    /**
     * Moves the arc to the given percent; values outside 0..100 (or NaN) draw as the nearest end.
     */
    fun updateProgress(percent: Float) {
        val position = if (percent.isNaN()) 0f else percent.coerceIn(0f, 100f)
        decoView.addEvent(DecoEvent.Builder(position).setIndex(progressIndex).build())
    }
}
