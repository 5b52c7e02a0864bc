/*
 * Ignores its children, places nothing, and sizes the layout to the smallest width and height the
 * constraints allow; with a minimum of zero it measures 0×0.
 */
package measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object MinSizeMeasurePolicy: MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return layout(
            width = constraints.minWidth,
            height = constraints.minHeight,
            placementBlock = {}
        )
    }
}
