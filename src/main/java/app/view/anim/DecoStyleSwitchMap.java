/*
 * Holds a lookup table from ChartStyle ordinals to the case numbers 1 to 4, filled once when the
 * class loads.
 */
package app.view.anim;

import chart.ChartStyle;

public abstract class DecoStyleSwitchMap {

    // Maps each chart style's ordinal to the case index used when switching on it.
    public static final int[] $SwitchMap$chart$ChartStyle = new int[ChartStyle.values().length];

    static {
        // Each entry is set in its own try block, so a style missing from the loaded ChartStyle
        // enum skips only that entry. Its slot is left at 0.
        try {
            $SwitchMap$chart$ChartStyle[ChartStyle.STYLE_DONUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$chart$ChartStyle[ChartStyle.STYLE_PIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$chart$ChartStyle[ChartStyle.STYLE_LINE_HORIZONTAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$chart$ChartStyle[ChartStyle.STYLE_LINE_VERTICAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
